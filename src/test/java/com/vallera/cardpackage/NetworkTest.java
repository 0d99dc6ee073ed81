/*
 * Drives the app's network layer end to end against the backend that BackendListener provides.
 * Requests go out through ApiClient, NetworkManager or ApiRequester. Each answer arrives on a
 * NetCallback built by capture, which stores either the decoded entity or the error number in an
 * AtomicReference that the test reads through StoreTest.await. Two tests first prepare the
 * process-wide UserInfoConfig and SecurityManager singletons. They then check that an answer
 * ending the session clears the stored user rather than reaching the callback.
 */
package com.vallera.cardpackage;

import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.ConfigInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulelogin.model.request.TokenVerifyReq;
import com.vallera.cardpackage.modulelogin.model.response.TokenVerifyRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiRequester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network layer against the stand-in backend that BackendListener starts. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Success stores the entity and error stores the boxed errno, so a test tells the outcome by
     * the stored object's type; if neither runs, result stays null.
     */
    static <T extends com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity> NetCallback<T> capture(
            Class<T> type, AtomicReference<Object> result) {
        return new NetCallback<T>(type) {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onError(int errno, T response) {
                result.set(errno);
            }
        };
    }

    @Test
    public void answerComesBackDecryptedIntoTheCallersRes() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        ApiClient.requestConfigInfo(ConfigInfoReq.getConfigInfoReq(""), capture(ConfigInfoEntity.class, result));
        ConfigInfoEntity config = (ConfigInfoEntity) StoreTest.await(result::get);
        assertTrue(config.isSuccess());
        assertFalse(config.data.configRegions.isEmpty());
    }

    @Test
    public void withNoServerListeningTheCallerGetsTheNetworkError() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Port 1 on the loopback address normally has nothing listening, so the connection fails
        // and the callback receives errno -1.
        NetworkManager.newBuilder().request(ConfigInfoReq.getConfigInfoReq(""))
                .url("http://127.0.0.1:1/app/v1/config/getConfigInfo").build()
                .postRequestWithLoading(capture(ConfigInfoEntity.class, result), false);
        assertEquals(-1, StoreTest.await(result::get));
    }

    /**
     * A stored user without a rule (saved before any login answer) is sent keyed as before login;
     * the answer comes back under that same key and must be read, here the ret 13 that logs it out.
     */
    @Test
    public void aUserStoredWithoutARuleStillReadsTheAnswerAndIsLoggedOut() throws Exception {
        // Both are singletons shared by every test in the process, so they are cleared before a
        // user built without a rule is saved.
        UserInfoConfig.getInstance().logout();
        SecurityManager.getInstance().reset();
        UserInfoConfig.getInstance().saveUser(StoreTest.user("no-rule", "token-unknown"));
        // Waiting until the saved user reads back ensures the request below is built with it
        // stored.
        StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity());
        AtomicReference<Object> result = new AtomicReference<>();
        ApiRequester.request(TokenVerifyReq.getTokenVerifyReq("token-unknown", ""), capture(TokenVerifyRes.class, result));
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity() == null));
        // The logout path ends the request without calling onSuccess or onError, so the capture
        // stays empty.
        assertNull(result.get());
    }

    @Test
    public void tokenExpiredAnswerLogsTheUserOut() throws Exception {
        Object server = BackendListener.server();
        // The server is typed as Object, so its helpers are reached by reflection; this registers
        // the account the login below signs in with.
        server.getClass().getMethod("addAccount", String.class, String.class).invoke(server, "ann@mail.example", "pass1234");
        AtomicReference<Object> login = new AtomicReference<>();
        ApiRequester.postLogin(LoginReq.getPwdLoginReq(LoginReq.LOGIN_PLATTYPE_EMAIL, "ann@mail.example", "pass1234", false),
                capture(LoginRes.class, login));
        LoginRes loggedIn = (LoginRes) StoreTest.await(login::get);
        assertTrue(loggedIn.isSuccess());
        UserInfoConfig.getInstance().saveUser(loggedIn.getUserEntity());
        // The token is read back from the store rather than from the login answer, so the verify
        // request uses what the app itself saved.
        String token = StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity()).token;

        // Expiring the account's sessions on the server makes the next verify request come back
        // with the token-expired answer.
        server.getClass().getMethod("expireSessions", String.class).invoke(server, "ann@mail.example");
        AtomicReference<Object> result = new AtomicReference<>();
        ApiRequester.request(TokenVerifyReq.getTokenVerifyReq(token, ""), capture(TokenVerifyRes.class, result));
        assertTrue(StoreTest.await(() -> UserInfoConfig.getInstance().getUserEntity() == null));
        assertNull(result.get());
    }
}
