// Stand-in for the app's backend (the real one is not available): everything it remembers while it
// runs, in memory only. Callers hold the State lock (StandInBackend runs each handler under it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {
    static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    static final long TEMP_TOKEN_LIFETIME_MS = 10L * 60 * 1000;
    static final long VERIFY_LIFETIME_MS = 30L * 60 * 1000;

    static final class Account {
        final String userId;
        String email;
        String passwordHash;
        /** An account of the old store that must agree to the update (LoginReq.app_update) once. */
        boolean legacy;
        /** Linked identities of the stand-in Facebook and Google sign-in (null: none). */
        String facebookId;
        String googleId;
        String payPasswordHash;
        /** The biometric-payment token BiometricHandlers enrolled the account with; null: none. */
        String biologyToken;
        String country = "";
        String language = "EN";
        String timeZone = "0";
        final String createAt = String.valueOf(System.currentTimeMillis() / 1000);
        final List<JsonObject> contacts = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final Set<String> hiddenRedPoints = new HashSet<>();

        Account(String userId, String email) {
            this.userId = userId;
            this.email = email;
        }

        boolean hasPassword() {
            return passwordHash != null;
        }

        boolean passwordMatches(String plain) {
            return hash(plain).equals(passwordHash);
        }

        void setPassword(String plain) {
            passwordHash = hash(plain);
        }

        String hash(String plain) {
            return Crypto.sha256Hex(userId + ":" + plain);
        }

        /** The user_info object (UserInfoEntity). */
        JsonObject userInfo(String appId) {
            JsonObject u = new JsonObject();
            u.addProperty("app_id", appId);
            u.addProperty("user_id", userId);
            JsonArray platforms = new JsonArray();
            platforms.add("email");
            u.add("platform_type", platforms);
            u.addProperty("avatar", "");
            u.addProperty("email", email);
            u.addProperty("gender", "");
            u.addProperty("user_name", email.substring(0, email.indexOf('@')));
            u.addProperty("language", language);
            u.addProperty("country", country);
            u.addProperty("time_zone", timeZone);
            u.addProperty("create_at", createAt);
            u.addProperty("birthday", "");
            u.addProperty("phone_number", "");
            u.addProperty("set_paypwd", payPasswordHash != null ? 1 : 0);
            u.addProperty("set_email", 1);
            u.addProperty("set_phone", 0);
            u.addProperty("set_biology", biologyToken != null ? 1 : 0);
            u.addProperty("set_appbindcard", cards.isEmpty() ? 0 : 1);
            u.addProperty("set_pwd", hasPassword() ? 1 : 0);
            u.addProperty("login_type", "email");
            return u;
        }
    }

    /** One login: its rule and current token. Old tokens keep pointing here but are no longer current. */
    static final class Session {
        final String rule;
        /** The pre-login AES key of the request that opened it (used while the client has not stored the user yet). */
        final String preLoginKey;
        String userId;
        String token;
        long expiresAt;
        boolean revoked;

        Session(String rule, String preLoginKey) {
            this.rule = rule;
            this.preLoginKey = preLoginKey;
        }

        boolean isValid(long now) {
            return !revoked && now < expiresAt;
        }
    }

    /** A verification mail: its verify_token, the code in its link, and whether it was clicked/checked. */
    static final class Verification {
        final String email;
        final String process;
        final String verifyToken = Crypto.randomHex(16);
        final String code = String.format("%06d", Crypto.RANDOM.nextInt(1_000_000));
        final long expiresAt = System.currentTimeMillis() + VERIFY_LIFETIME_MS;
        boolean clicked;
        boolean checked;

        Verification(String email, String process) {
            this.email = email;
            this.process = process;
        }
    }

    /** A one-time login token handed out of band (token login: tokenVerify / refreshToken with token_type "temp"). */
    static final class TempToken {
        final String token = "tmp_" + Crypto.randomHex(16);
        final String userId;
        final long expiresAt = System.currentTimeMillis() + TEMP_TOKEN_LIFETIME_MS;
        boolean used;

        TempToken(String userId) {
            this.userId = userId;
        }
    }

    private int nextUserId = 10000001;
    final Map<String, Account> accountsByEmail = new HashMap<>();
    final Map<String, Account> accountsById = new HashMap<>();
    final Map<String, Session> sessionsByToken = new HashMap<>();
    final Map<String, Session> sessionsByRule = new HashMap<>();
    final Map<String, Verification> verifications = new HashMap<>();
    final List<Verification> outbox = new ArrayList<>();
    final Map<String, TempToken> tempTokens = new HashMap<>();
    /** Codes the partner store hands back after its own sign-in (activate_code midasbuy_code_type) -> user id. */
    final Map<String, String> storeCodes = new HashMap<>();
    /** Red points hidden by devices that are not logged in. */
    final Map<String, Set<String>> hiddenRedPointsByDevice = new HashMap<>();

    static String normEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    Account account(String email) {
        return accountsByEmail.get(normEmail(email));
    }

    /** The account linked to a Facebook or Google identity, or null. */
    Account accountByIdentity(String service, String id) {
        for (Account a : accountsById.values()) {
            if (id.equals("facebook".equals(service) ? a.facebookId : a.googleId)) {
                return a;
            }
        }
        return null;
    }

    Account createAccount(String email) {
        Account a = new Account(String.valueOf(nextUserId++), normEmail(email));
        accountsByEmail.put(a.email, a);
        accountsById.put(a.userId, a);
        return a;
    }

    Session newSession(String rule, String preLoginKey) {
        Session s = new Session(rule, preLoginKey);
        sessionsByRule.put(rule, s);
        return s;
    }

    /** Gives the session a fresh token (the old one stops being current) for the given user. */
    void rotate(Session s, String userId) {
        s.userId = userId;
        s.token = Crypto.randomHex(16);
        s.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        s.revoked = false;
        sessionsByToken.put(s.token, s);
    }

    /** Revokes every session of the user except {@code keep}. */
    void revokeSessions(String userId, Session keep) {
        for (Session s : sessionsByRule.values()) {
            if (s != keep && userId.equals(s.userId)) {
                s.revoked = true;
            }
        }
    }

    Verification sendVerification(String email, String process) {
        Verification v = new Verification(normEmail(email), process);
        verifications.put(v.verifyToken, v);
        outbox.add(v);
        return v;
    }

    Verification latestVerification(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).email.equals(normEmail(email))) {
                return outbox.get(i);
            }
        }
        return null;
    }
}
