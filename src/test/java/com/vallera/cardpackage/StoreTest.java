package com.vallera.cardpackage;

import android.os.Looper;

import androidx.room.Room;

import com.tencent.mmkv.MMKV;
import com.vallera.cardpackage.modulebaselib.db.AppDatabase;
import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.storage.MmkvHelper;
import executor.AppExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local data: the user and card store on Room, and MMKV. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    static UserEntity user(String id, String token) {
        return new UserEntity(id, "123123", "email", "", id + "@mail.example", 0, "", id, "EN",
                "SG", "", "", "", "", "", token, "", true, 0, 1, 0, 0, 1, 0, "email");
    }

    /** Waits for work on the store's background executors. */
    static <T> T await(Callable<T> read) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = read.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        return read.call();
    }

    /**
     * A second Room instance on the very file the app's store writes. The store (AppDatabase) is
     * built once per JVM on the first test's context, while UiUtils' context is re-set for every
     * test's Application, and Robolectric gives each test its own data dir: opening
     * "cti_database" by name from the current context would open another, empty file.
     */
    private static AppDatabase reopen() {
        String file = AppDatabase.getInstance(UiUtils.getAppContext()).getOpenHelper().getWritableDatabase().getPath();
        return Room.databaseBuilder(UiUtils.getAppContext(), AppDatabase.class, file).allowMainThreadQueries().build();
    }

    /**
     * Waits for the app's start work on its background pool: LoginApp loads the stored user there
     * and has the server check its token, which signs out a user the server does not know (as
     * these are). Saved after that check, the user stays until the test signs it out.
     */
    private static void awaitStartWork() throws Exception {
        Field pool = AppExecutor.class.getDeclaredField("backgroundExecutor");
        pool.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(null);
        await(() -> executor.getActiveCount() == 0);
    }

    /** UserInfoConfig.saveUser writes and reloads the user on a pool of its own; waits until it rests. */
    static void awaitUserSaved() throws Exception {
        Field pool = UserInfoConfig.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool.get(UserInfoConfig.getInstance());
        await(() -> executor.getActiveCount() == 0);
    }

    @Test
    public void savedUserComesBackAfterReopenAndLogoutRemovesIt() throws Exception {
        awaitStartWork();
        UserInfoConfig.getInstance().saveUser(user("u1", "token-1"));
        await(() -> UserInfoConfig.getInstance().getUserEntity());

        AppDatabase reopened = reopen();
        UserEntity stored = await(() -> reopened.getUserDao().find(true));
        assertEquals("u1", stored.getUserId());
        assertEquals("token-1", stored.token);

        UserInfoConfig.getInstance().logout();
        assertNull(UserInfoConfig.getInstance().getUserEntity());
        assertTrue(await(() -> reopened.getUserDao().find(true) == null));
        reopened.close();
    }

    @Test
    public void savedCardListComesBackForItsUserOnly() throws Exception {
        UserInfoConfig.getInstance().saveBankCardList(Arrays.asList(
                new BankCardEntity("u1", "c1", "", "SG", "visa", "**** 1111", "12", "2030", "A B", "", "", ""),
                new BankCardEntity("u2", "c2", "", "SG", "visa", "**** 2222", "01", "2031", "C D", "", "", "")));
        AppDatabase reopened = reopen();
        List<?> cards = await(() -> {
            List<?> found = reopened.getBankCardDao().findByUserId("u1");
            return found.isEmpty() ? null : found;
        });
        assertEquals(1, cards.size());
        assertEquals("c1", ((BankCardEntity) cards.get(0)).contractId);
        reopened.close();
    }

    @Test
    public void mmkvValueSurvivesANewInstance() {
        assertTrue(MmkvHelper.saveValue("GROUP_TEST", "k", "v1"));
        MMKV reopened = MMKV.mmkvWithID("GROUP_TEST", 1, MmkvHelper.defaultDir);
        assertEquals("v1", reopened.decodeString("k", null));
        assertTrue(Arrays.asList(MmkvHelper.getAllKeys("GROUP_TEST")).contains("k"));
    }
}
