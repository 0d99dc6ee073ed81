// Stand-in for the app's backend (the real one is not available): a small local HTTP server that
// speaks the client's protocol (NetworkManager / SecurityManager) and keeps its state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code StandInBackend s = StandInBackend.start(0);} then point the app at it with
 * {@code System.setProperty("cardpackage.baseUrl", s.baseUrl())} and
 * {@code System.setProperty("cardpackage.serverPubKey", s.publicKeyBase64())} before ApiEndpoints and
 * SecurityManager are first loaded; {@code s.stop()} at the end.
 */
public final class StandInBackend {

    /** One endpoint: reads the decrypted request, returns the envelope's data (null = {}), or throws ApiError. */
    interface Handler {
        JsonObject handle(Call call) throws ApiError;
    }

    /** The card art it serves under /art/: Base64 PNG placeholders, one front and one back a brand. */
    static final String ART_DIR = "stubs/backend/art";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state = new State();
    final Catalogue catalogue;
    private final KeyPair serverKeys = Crypto.rsaKeyPair();
    /** The key pair the app encrypts passwords with (SecurityManager.RSAEncryptPwd). */
    private final KeyPair passwordKeys = Crypto.rsaKeyPair();
    /** Handed to every logged-in client: E = this server's public key, F = a client signing key. */
    private final String serverPubPem = Crypto.pem("PUBLIC KEY", serverKeys.getPublic().getEncoded());
    private final String clientPriPem = Crypto.pem("PRIVATE KEY", Crypto.rsaKeyPair().getPrivate().getEncoded());
    private final Map<String, Handler> routes = new HashMap<>();
    private final PayHandlers pay;
    private final OrderHandlers orders;
    private final Map<String, Integer> requestCounts = new java.util.concurrent.ConcurrentHashMap<>();
    /** Set by SettingHandlers.register: it also keeps the COS stand-in's object store. */
    SettingHandlers settings;
    private HttpServer http;
    private ExecutorService executor;

    private StandInBackend(Catalogue catalogue) {
        this.catalogue = catalogue;
        LoginHandlers.register(this);
        ConfigHandlers.register(this);
        pay = PayHandlers.register(this);
        orders = OrderHandlers.register(this, pay);
        MainHandlers.register(this);
        PlayerIdHandlers.register(this);
        ShelfHandlers.register(this);
        CardHandlers.register(this);
        SettingHandlers.register(this);
        PasscodeHandlers.register(this);
        RedeemHandlers.register(this, pay);
        BiometricHandlers.register(this);
    }

    /** Starts on 127.0.0.1:{@code port} (0 = a free port) with the default catalogue (see Catalogue.load). */
    public static StandInBackend start(int port) throws IOException {
        return start(port, null);
    }

    public static StandInBackend start(int port, Path catalogueFile) throws IOException {
        StandInBackend b = new StandInBackend(Catalogue.load(catalogueFile));
        b.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        b.http.setExecutor(b.executor);
        b.http.createContext("/", b::serve);
        b.http.createContext(PayHandlers.ACS_PATH, b.pay::acs);
        b.http.createContext("/cos/", ex -> b.settings.objects(ex));
        b.http.createContext("/art/", StandInBackend::art);
        b.http.start();
        log("listening on " + b.baseUrl() + " (catalogue " + b.catalogue.source + ")");
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The address of a card brand's art, {@code side} "front" or "back". */
    String artUrl(String brand, String side) {
        return baseUrl() + "/art/" + brand.toLowerCase().replace(' ', '_') + "_" + side + ".png";
    }

    /** GET /art/{brand}_{side}.png: the placeholder's Base64 file in ART_DIR, as an image. */
    private static void art(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/art/".length());
        Path file = Paths.get(ART_DIR, name + ".b64");
        boolean found = Files.isRegularFile(file);
        byte[] png = found ? Base64.getMimeDecoder().decode(Files.readAllBytes(file)) : new byte[0];
        log("/art/" + name + " -> " + (found ? 200 : 404));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    /** Base64 X.509 public key, the value for system property cardpackage.serverPubKey. */
    public String publicKeyBase64() {
        return Crypto.b64(serverKeys.getPublic().getEncoded());
    }

    /** Base64 X.509 public key, the value for system property cardpackage.serverPwdPubKey. */
    public String passwordPublicKeyBase64() {
        return Crypto.b64(passwordKeys.getPublic().getEncoded());
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Billing: whether the payment of an order goes through (false, the default: it is refused). */
    public void setPaymentsPaid(boolean paid) {
        synchronized (state) {
            pay.paymentsPaid = paid;
        }
    }

    /** Opens an order of the account with this e-mail; returns its pay token. */
    public String openOrder(String email, String amount, String currency, String merchant) {
        synchronized (state) {
            return pay.openOrder(state.account(email).userId, amount, currency, merchant);
        }
    }

    /** Keeps a card on an account as binding one does (kind contracts_card or loyalty_card); returns its id. */
    public String addCard(String email, String kind, String cardJson) {
        synchronized (state) {
            return CardHandlers.add(state.account(email), kind, JsonParser.parseString(cardJson).getAsJsonObject());
        }
    }

    /** Gives the account of {@code email} a payment passcode (as if the user had set one). */
    public void setPayPasscode(String email, String passcode) {
        synchronized (state) {
            SettingHandlers.setPayPasscode(state.account(email), passcode);
        }
    }

    /** The last feedback the user of {@code email} sent (its feedback_data as JSON), or null. */
    public String lastFeedback(String email) {
        synchronized (state) {
            List<JsonObject> sent = state.account(email).feedback;
            return sent.isEmpty() ? null : sent.get(sent.size() - 1).toString();
        }
    }

    /** A merchant's order link for a player (shelf product of offerId): returns its order token. */
    public String issueOrderToken(String offerId, String shelfProductId, String openId, int zoneId, String characNo) {
        synchronized (state) {
            return orders.issueOrderToken(offerId, shelfProductId, openId, zoneId, characNo);
        }
    }

    /** Adds an e-mail account with a password, or with none when it is null (returns its user id). */
    public String addAccount(String email, String password) {
        synchronized (state) {
            State.Account a = state.account(email) != null ? state.account(email) : state.createAccount(email);
            if (password != null) {
                a.setPassword(password);
            }
            return a.userId;
        }
    }

    /** Adds an account of the old store: its first login must agree to the account update. */
    public void addLegacyAccount(String email, String password) {
        synchronized (state) {
            addAccount(email, password);
            state.account(email).legacy = true;
        }
    }

    /** The user signs in on the partner store's page: the code it hands back to the app. */
    public String storeSignIn(String email) {
        synchronized (state) {
            String code = Crypto.randomHex(8);
            state.storeCodes.put(code, state.account(email).userId);
            return code;
        }
    }

    /** The code of the last verification mail sent to {@code email} (null if none). */
    public String lastVerificationCode(String email) {
        synchronized (state) {
            State.Verification v = state.latestVerification(email);
            return v == null ? null : v.code;
        }
    }

    /** Marks the last verification mail to {@code email} as clicked (check with email_link_type then passes). */
    public boolean clickVerificationLink(String email) {
        synchronized (state) {
            State.Verification v = state.latestVerification(email);
            if (v != null) {
                v.clicked = true;
            }
            return v != null;
        }
    }

    /** A one-time token for token login (tokenVerify / refreshToken with token_type "temp"). */
    public String issueTempToken(String email) {
        synchronized (state) {
            State.Account a = state.account(email);
            if (a == null) {
                throw new IllegalArgumentException("no account " + email);
            }
            State.TempToken t = new State.TempToken(a.userId);
            state.tempTokens.put(t.token, t);
            return t.token;
        }
    }

    /** Lets every login of {@code email} expire now (the next call that needs login answers ret 13). */
    public void expireSessions(String email) {
        synchronized (state) {
            State.Account a = state.account(email);
            for (State.Session s : state.sessionsByRule.values()) {
                if (a != null && a.userId.equals(s.userId)) {
                    s.expiresAt = 0;
                }
            }
        }
    }

    /** How many requests came for {@code path} (e.g. /app/v1/business/query/miniGame) since the start. */
    public int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    PrivateKey privateKey() {
        return serverKeys.getPrivate();
    }

    PrivateKey passwordPrivateKey() {
        return passwordKeys.getPrivate();
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    Handler handler(String path) {
        return routes.get(path);
    }

    /** A new random rule: letters and hash steps, always ending in a hash step (64 hex chars). */
    String newRule() {
        while (true) {
            List<String> letters = new ArrayList<>(List.of("A", "E", "G", "K", "L"));
            Collections.shuffle(letters, Crypto.RANDOM);
            List<String> first = new ArrayList<>(letters.subList(0, 2));
            first.add("D");
            Collections.shuffle(first, Crypto.RANDOM);
            List<String> second = new ArrayList<>(letters.subList(2, 3 + Crypto.RANDOM.nextInt(3)));
            second.add("M");
            Collections.shuffle(second, Crypto.RANDOM);
            String rule = String.join(",", first) + ",1-0-" + (1 + Crypto.RANDOM.nextInt(3)) + ","
                    + String.join(",", second) + ",1-0-" + (1 + Crypto.RANDOM.nextInt(3));
            if (!state.sessionsByRule.containsKey(rule)) {
                return rule;
            }
        }
    }

    /**
     * Logs {@code account} in for this request: a logged-in request keeps its session (rule and keys)
     * and gets a new token; a pre-login request gets a new session whose rule and keys go out in
     * headers A, E, F of the answer.
     */
    State.Session logIn(Call call, State.Account account) {
        State.Session s = call.session;
        if (s == null) {
            s = state.newSession(newRule(), call.aesKey);
            call.issued = s;
        }
        state.rotate(s, account.userId);
        return s;
    }

    // ---------------------------------------------------------------- protocol

    private String keyFor(String rule, String time, String iv, String deviceId, String appId, String userId) {
        Map<String, String> v = new HashMap<>();
        v.put("A", rule);
        v.put("D", time);
        v.put("E", Crypto.pemPart(serverPubPem));
        v.put("F", Crypto.pemPart(clientPriPem));
        v.put("G", deviceId);
        v.put("K", appId);
        v.put("L", userId);
        v.put("M", iv);
        return Crypto.deriveKey(rule, v);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requestCounts.merge(path, 1, Integer::sum);
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                replyPlain(ex, 405, envelope(new ApiError(-1, "CARDIN_SYSTEM_METHOD_ERROR", "POST only"), null));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                log(path + " -> 404 (no handler)");
                replyPlain(ex, 404, envelope(new ApiError(-1, "CARDIN_SYSTEM_API_NOT_FOUND",
                        "No such API: " + path), null));
                return;
            }
            Call call;
            try {
                call = decode(ex, path);
            } catch (ApiError e) {
                // The client cannot be answered in cipher; it falls back to reading the plain body.
                log(path + " -> plain " + e.ret + " " + e.name + " (" + e.getMessage() + ")");
                replyPlain(ex, 200, envelope(e, null));
                return;
            }
            JsonObject env;
            synchronized (state) {
                try {
                    requireSupportedRegion(call);
                    JsonObject data = handler.handle(call);
                    env = envelope(null, call.body);
                    env.add("data", data == null ? new JsonObject() : data);
                } catch (ApiError e) {
                    env = envelope(e, call.body);
                }
            }
            log(path + " -> " + env.get("ret") + " " + env.get("name").getAsString()
                    + (env.get("ret").getAsInt() == 1 ? " (" + env.get("msg").getAsString() + ")" : ""));
            replyEncrypted(ex, call, env);
        } catch (RuntimeException e) {
            e.printStackTrace();
            replyPlain(ex, 500, envelope(new ApiError(-1, "CARDIN_SYSTEM_ERROR", String.valueOf(e)), null));
        } finally {
            ex.close();
        }
    }

    /** The service runs in the catalogue's regions only; a device in another country is refused. */
    private void requireSupportedRegion(Call call) throws ApiError {
        String country = call.deviceField("country");
        if (country.isEmpty()) {
            return;
        }
        for (com.google.gson.JsonElement region : catalogue.array("regions")) {
            if (country.equalsIgnoreCase(region.getAsJsonObject().get("region").getAsString())) {
                return;
            }
        }
        throw new ApiError(13, "CARDIN_ACCOUNT_NOT_SUPPORT_REGION", "The service is not available in " + country);
    }

    private Call decode(HttpExchange ex, String path) throws ApiError, IOException {
        Headers h = ex.getRequestHeaders();
        String rule = header(h, "A"), time = header(h, "D"), iv = header(h, "M");
        String deviceId = header(h, "G"), appId = header(h, "K");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
        if (iv.length() != 16 || time.isEmpty()) {
            throw new ApiError(1, "CARDIN_SYSTEM_PARAM_ERROR", "Missing or bad header M/D");
        }
        Call.Mode mode;
        String aesKey = null, keyUserId = null;
        State.Session session = null;
        boolean current = false;
        if (rule.isEmpty()) {
            mode = Call.Mode.PRE_LOGIN;
            aesKey = Crypto.rsaDecrypt(header(h, "B"), serverKeys.getPrivate());
            if (aesKey == null || aesKey.getBytes(StandardCharsets.UTF_8).length != 16) {
                throw new ApiError(1, "CARDIN_SYSTEM_DECRYPT_ERROR", "Header B cannot be decrypted with this server's key");
            }
        } else {
            String token = Crypto.rsaDecrypt(header(h, "H"), serverKeys.getPrivate());
            synchronized (state) {
                session = token != null ? state.sessionsByToken.get(token) : state.sessionsByRule.get(rule);
                if (session == null || !session.rule.equals(rule)) {
                    throw ApiError.tokenExpired();
                }
                current = token == null || token.equals(session.token);
                keyUserId = session.userId;
            }
            if (token != null) {
                mode = Call.Mode.LOGGED_IN;
            } else {
                // Logged in on the server, but the client has not stored the user yet: it still uses its pre-login key.
                mode = Call.Mode.RULE_ONLY;
                aesKey = session.preLoginKey;
            }
        }
        String key = mode == Call.Mode.LOGGED_IN ? keyFor(rule, time, iv, deviceId, appId, keyUserId) : aesKey;
        String plain = key == null ? null : Crypto.aesDecrypt(raw, key, iv);
        JsonObject body;
        try {
            body = JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            if (mode == Call.Mode.PRE_LOGIN) {
                throw new ApiError(1, "CARDIN_SYSTEM_DECRYPT_ERROR", "Body cannot be decrypted");
            }
            throw ApiError.tokenExpired();
        }
        return new Call(path, body, mode, deviceId, appId, aesKey, rule, keyUserId, session, current, state);
    }

    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static JsonObject envelope(ApiError e, JsonObject request) {
        JsonObject env = new JsonObject();
        env.addProperty("ret", e == null ? 0 : e.ret);
        env.addProperty("name", e == null ? "" : e.name);
        env.addProperty("msg", e == null ? "success" : e.getMessage());
        env.addProperty("err_info", "");
        String id = request != null && request.has("request_id") && !request.get("request_id").isJsonNull()
                ? request.get("request_id").getAsString() : "";
        env.addProperty("request_id", id);
        if (e != null) {
            env.add("data", e.data != null ? e.data : new JsonObject());
        }
        return env;
    }

    /** JSON with every non-ASCII char escaped, so its byte length (header N) is charset-proof. */
    private static String toAsciiJson(JsonObject o) {
        String s = GSON.toJson(o);
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void replyEncrypted(HttpExchange ex, Call call, JsonObject env) throws IOException {
        String json = toAsciiJson(env);
        String iv = Crypto.randomString(16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String key = call.mode == Call.Mode.LOGGED_IN
                ? keyFor(call.rule, time, iv, call.deviceId, call.appId, call.keyUserId) : call.aesKey;
        Headers out = ex.getResponseHeaders();
        out.set("Content-Type", "text/plain; charset=utf-8");
        out.set("M", iv);
        out.set("D", time);
        out.set("N", String.valueOf(json.length()));
        if (call.issued != null && call.mode == Call.Mode.PRE_LOGIN) {
            out.set("A", call.issued.rule);
            out.set("E", Crypto.aesEncrypt(serverPubPem, key, iv));
            out.set("F", Crypto.aesEncrypt(clientPriPem, key, iv));
        }
        write(ex, 200, Crypto.aesEncrypt(json, key, iv));
    }

    private static void replyPlain(HttpExchange ex, int status, JsonObject env) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, status, toAsciiJson(env));
    }

    private static void write(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.US_ASCII);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void log(String msg) {
        System.out.println("[stand-in backend] " + msg);
    }

    /** Starts on the port given as first argument (default 0) and prints the base URL and public key. */
    public static void main(String[] args) throws Exception {
        StandInBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("baseUrl=" + b.baseUrl());
        System.out.println("serverPubKey=" + b.publicKeyBase64());
        System.out.println("serverPwdPubKey=" + b.passwordPublicKeyBase64());
        System.out.println("JVM flags: -Dcardpackage.baseUrl=" + b.baseUrl() + " -Dcardpackage.serverPubKey="
                + b.publicKeyBase64() + " -Dcardpackage.serverPwdPubKey=" + b.passwordPublicKeyBase64());
        Thread.currentThread().join();
    }
}
