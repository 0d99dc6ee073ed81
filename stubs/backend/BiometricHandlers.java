// Stand-in for the app's backend (the real one is not available): biometric payment's
// /app/v1/pay/bioidentification (BioidentificationReq). "query" enrols the account: it gets the
// token that its device keeps behind the fingerprint prompt and that a biometric payment signs
// with, and its user_info says set_biology 1 from then on.
package backend;

import com.google.gson.JsonObject;

final class BiometricHandlers {
    private BiometricHandlers() {
    }

    static void register(StandInBackend b) {
        b.route("/app/v1/pay/bioidentification", BiometricHandlers::bioidentification);
    }

    /** BioidentificationReq {action "query"} -> {biology (enrolled before), biology_token}. */
    private static JsonObject bioidentification(Call c) throws ApiError {
        State.Account a = c.requireUser();
        if (!c.required("action").equals("query")) {
            throw ApiError.param("action");
        }
        JsonObject d = new JsonObject();
        d.addProperty("biology", a.biologyToken != null);
        if (a.biologyToken == null) {
            a.biologyToken = "bio_" + Crypto.randomHex(16);
        }
        d.addProperty("biology_token", a.biologyToken);
        return d;
    }
}
