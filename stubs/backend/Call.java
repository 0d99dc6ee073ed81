// Stand-in for the app's backend (the real one is not available): one decrypted request as a
// handler sees it, plus what the answer needs to be encrypted the way the client expects.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    /** How the request was keyed: before login (header B), logged in (A + H), or A without H. */
    enum Mode { PRE_LOGIN, LOGGED_IN, RULE_ONLY }

    final String path;
    final JsonObject body;
    final Mode mode;
    /** Headers G and K. */
    final String deviceId;
    final String appId;
    /** Pre-login: the AES key from B; RULE_ONLY: the session's pre-login key; LOGGED_IN: null (derived per answer). */
    final String aesKey;
    /** Logged in: the rule from header A and the user id the client put into the key. */
    final String rule;
    final String keyUserId;
    /** The session named by the request (by token, or by rule), valid or not; null before login. */
    final State.Session session;
    /** Whether the token in H is the session's current one. */
    final boolean currentToken;
    final State state;
    /** Set by a handler that opened a session for a pre-login request: the answer then carries A, E, F. */
    State.Session issued;

    Call(String path, JsonObject body, Mode mode, String deviceId, String appId, String aesKey, String rule,
         String keyUserId, State.Session session, boolean currentToken, State state) {
        this.path = path;
        this.body = body;
        this.mode = mode;
        this.deviceId = deviceId;
        this.appId = appId;
        this.aesKey = aesKey;
        this.rule = rule;
        this.keyUserId = keyUserId;
        this.session = session;
        this.currentToken = currentToken;
        this.state = state;
    }

    /** A body field as a trimmed string, "" when absent or null. */
    String str(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    String required(String field) throws ApiError {
        String v = str(field);
        if (v.isEmpty()) {
            throw ApiError.param(field);
        }
        return v;
    }

    JsonObject device() {
        JsonElement e = body.get("device_info");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    String deviceField(String field) {
        JsonElement e = device().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The session if its token is current and unexpired, else null. */
    State.Session validSession() {
        return session != null && currentToken && session.isValid(System.currentTimeMillis()) ? session : null;
    }

    /** The logged-in account, or null. */
    State.Account user() {
        State.Session s = validSession();
        return s == null ? null : state.accountsById.get(s.userId);
    }

    State.Account requireUser() throws ApiError {
        State.Account a = user();
        if (a == null) {
            throw ApiError.tokenExpired();
        }
        return a;
    }
}
