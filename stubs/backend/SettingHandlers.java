// Stand-in for the app's backend (the real one is not available): what the setting screens call
// besides the payment passcode (PasscodeHandlers). Feedback: the temporary COS key (getTempKey), the object
// store the COS stand-in uploads the pictures to (plain PUT / GET under /cos/{bucket}/{key}, the key's
// session token required to put) and postFeedback, whose pictures must be objects stored there.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

final class SettingHandlers {
    static final String BUCKET = "cardpackage-feedback-1250000000";
    private static final long KEY_LIFETIME_S = 30 * 60;

    /** Session token of each temporary key -> its expiry (seconds). */
    private final Map<String, Long> tempKeys = new HashMap<>();
    /** "bucket/key" -> the object's bytes. */
    private final Map<String, byte[]> objects = new HashMap<>();

    private final StandInBackend backend;

    private SettingHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        SettingHandlers h = new SettingHandlers(b);
        b.route("/app/v1/config/getTempKey", h::getTempKey);
        b.route("/app/v1/config/postFeedback", h::postFeedback);
        b.settings = h;
    }

    /** CosTokenRes.data: a temporary key for the feedback bucket, for a logged-in user. */
    private JsonObject getTempKey(Call c) throws ApiError {
        c.requireUser();
        long now = System.currentTimeMillis() / 1000;
        String token = Crypto.randomHex(24);
        synchronized (tempKeys) {
            tempKeys.put(token, now + KEY_LIFETIME_S);
        }
        JsonObject d = new JsonObject();
        d.addProperty("secret_id", "AKID" + Crypto.randomHex(12));
        d.addProperty("secret_key", Crypto.randomHex(16));
        d.addProperty("session_token", token);
        d.addProperty("bucket", BUCKET);
        d.addProperty("region", "ap-singapore");
        d.addProperty("start_time", now);
        d.addProperty("expired_time", now + KEY_LIFETIME_S);
        d.addProperty("cos_app_id", "1250000000");
        return d;
    }

    /**
     * FeedbackReq.feedback_data: the category, contact and description are required; each picture
     * must be the address of an object stored here. Kept with the user's account.
     */
    private JsonObject postFeedback(Call c) throws ApiError {
        State.Account a = c.requireUser();
        JsonElement data = c.body.get("feedback_data");
        if (data == null || !data.isJsonObject()) {
            throw ApiError.param("feedback_data");
        }
        JsonObject f = data.getAsJsonObject();
        for (String field : new String[]{"nature_of_request", "contact_email", "question_details"}) {
            if (!f.has(field) || f.get(field).isJsonNull() || f.get(field).getAsString().trim().isEmpty()) {
                throw ApiError.param(field);
            }
        }
        if (f.has("upload_picture") && f.get("upload_picture").isJsonArray()) {
            for (JsonElement picture : f.getAsJsonArray("upload_picture")) {
                String url = picture.getAsString();
                int at = url.indexOf("/cos/");
                synchronized (objects) {
                    if (at < 0 || !objects.containsKey(url.substring(at + 5))) {
                        throw ApiError.business("CARDIN_FEEDBACK_PICTURE_ERROR", "A picture was not uploaded: " + url);
                    }
                }
            }
        }
        a.feedback.add(f);
        return null;
    }

    /** The COS stand-in's object store: PUT with a valid session token stores, GET serves back. */
    void objects(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/cos/".length());
        int status = 200;
        byte[] body = new byte[0];
        synchronized (objects) {
            if ("PUT".equals(ex.getRequestMethod())) {
                Long expiry;
                synchronized (tempKeys) {
                    expiry = tempKeys.get(String.valueOf(ex.getRequestHeaders().getFirst("x-cos-security-token")));
                }
                if (!name.startsWith(BUCKET + "/") || expiry == null || expiry < System.currentTimeMillis() / 1000) {
                    status = 403;
                } else {
                    objects.put(name, ex.getRequestBody().readAllBytes());
                }
            } else if (objects.containsKey(name)) {
                body = objects.get(name);
            } else {
                status = 404;
            }
        }
        StandInBackend.log(ex.getRequestMethod() + " /cos/" + name + " -> " + status);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Sets an account's payment passcode (StandInBackend.setPayPasscode). */
    static void setPayPasscode(State.Account a, String passcode) {
        a.payPasswordHash = PasscodeHandlers.hash(a, passcode);
    }
}
