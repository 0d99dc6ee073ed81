// Stand-in for the app's backend (the real one is not available): the card store of /app/v1/pay/*.
// Card-bin lookup (brand from the leading digits, bank / country / 3-D Secure from catalogue.json's
// card_bins), binding a card with the checks a processor makes (Luhn, expiry, CVC length by brand,
// billing address where the issuing country needs one), the bound-card list (contracts/query) and
// 3-D Secure (a challenge page that returns to the term URL, then threed/query). Charging a card is
// billing: the payment of an order is refused (CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH), unless a
// test has called StandInBackend.setPaymentsPaid(true).
// The card-bin answer names the brand's card art, which StandInBackend serves.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class PayHandlers {
    static final String ACS_PATH = "/acs/challenge";
    /** Where the challenge page returns; ThreeDSecureView waits for this prefix. */
    static final String TERM_URL = "https://www.checkout.example/3ds/return";
    /** The card's page, opened by the card screens (invented sample address). */
    private static final String CONTRACT_URL = "https://applogin.paystore.example/cardapph5/cardDetail?contract_id=";
    private static final Set<String> ADDRESS_COUNTRIES = Set.of("US", "GB", "CA");

    static final class Card {
        String contractId, number, brand, bank, country, month, year, holder;

        String mask() {
            return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
        }
    }

    static final class Order {
        String token, userId, orderId, amount, currency, merchant, paidWith, contractId;
    }

    static final class Challenge {
        String orderId, md, paReq, redirectResult, userId;
        Card card;
        Order order;
        /** Paying an order with a bound card (no card to store): the contract. */
        JsonObject bound;
    }

    private final StandInBackend backend;
    final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Challenge> challenges = new HashMap<>();
    boolean paymentsPaid;
    /** Paying an order with a bound card (OrderHandlers). */
    OrderHandlers orderPay;

    private PayHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static PayHandlers register(StandInBackend b) {
        PayHandlers h = new PayHandlers(b);
        b.route("/app/v1/pay/cardbin/query", h::cardbin);
        b.route("/app/v1/pay/payment", h::payment);
        b.route("/app/v1/pay/threed/query", h::threed);
        return h;
    }

    /** An order of the account to be paid with pay_token (its pay token). */
    String openOrder(String userId, String amount, String currency, String merchant) {
        Order o = new Order();
        o.token = Crypto.randomString(32);
        o.orderId = "ORD" + Crypto.randomHex(8);
        o.userId = userId;
        o.amount = amount;
        o.currency = currency;
        o.merchant = merchant;
        orders.put(o.token, o);
        return o.token;
    }

    /** CardbinQueryReq {cardbin} -> brand, type, level, issuing country, need_address. */
    private JsonObject cardbin(Call c) throws ApiError {
        c.requireUser();
        String bin = c.required("cardbin");
        JsonObject info = binInfo(bin);
        JsonObject d = new JsonObject();
        d.addProperty("card_bin", bin);
        for (String f : new String[]{"card_brand", "bank", "card_type", "card_level", "country"}) {
            d.add(f, info.get(f));
        }
        d.addProperty("need_address", needsAddress(info));
        d.addProperty("card_brand_logo", "");
        String brand = info.get("card_brand").getAsString();
        d.addProperty("card_brand_background", backend.artUrl(brand, "back"));
        d.addProperty("card_brand_frontground", backend.artUrl(brand, "front"));
        return d;
    }

    /** PaymentReq: "bind" stores the card, "pay_bind" stores it and pays the order of pay_token. */
    private JsonObject payment(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String action = c.required("action");
        if ("pay".equals(action)) {
            return orderPay.pay(c, a);
        }
        if (!"bind".equals(action) && !"pay_bind".equals(action)) {
            throw ApiError.param("action");
        }
        Order order = null;
        if ("pay_bind".equals(action)) {
            order = orders.get(c.required("pay_token"));
            if (order == null || !order.userId.equals(a.userId) || order.paidWith != null) {
                throw ApiError.business("CARDIN_PAY_ORDER_INVALID", "This order can no longer be paid");
            }
        }
        Card card = readCard(c);
        if (binInfo(card.number).get("threeds").getAsBoolean()) {
            throw challenge(a.userId, card, order, null);
        }
        return complete(a, card, order, order == null ? "BIND" + Crypto.randomHex(8) : order.orderId);
    }

    /** ThreedQueryReq {redirect_result, order_id}: the challenge's result ends the bind or bind-and-pay. */
    private JsonObject threed(Call c) throws ApiError {
        State.Account a = c.requireUser();
        Challenge ch = challenges.get(c.required("order_id"));
        if (ch == null || !ch.userId.equals(a.userId) || ch.redirectResult == null
                || !ch.redirectResult.equals(c.str("redirect_result"))) {
            throw ApiError.business("CARDIN_PAY_3DS_VERIFY_ERROR", "The bank could not verify this card");
        }
        challenges.remove(ch.orderId);
        JsonObject d = ch.bound != null ? orderPay.charge(ch.order, ch.bound) : complete(a, ch.card, ch.order, ch.orderId);
        d.add("value", d.remove("amount"));
        return d;
    }

    /** The challenge page: a form post (MD, PaReq, TermUrl) answered by a return to the term URL. */
    void acs(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        // Any form post whose MD and PaReq match a pending challenge passes at once, with no
        // cardholder step, unlike a real 3-D Secure challenge page, which authenticates the
        // cardholder before it returns to the term URL.
        String location = null;
        synchronized (backend.state) {
            for (Challenge ch : challenges.values()) {
                if (ch.md.equals(form.get("MD")) && ch.paReq.equals(form.get("PaReq"))) {
                    ch.redirectResult = Crypto.randomString(24);
                    location = form.get("TermUrl") + "?redirectResult=" + ch.redirectResult;
                }
            }
        }
        StandInBackend.log(ACS_PATH + " -> " + (location == null ? "400 unknown challenge" : "302"));
        if (location == null) {
            ex.sendResponseHeaders(400, -1);
        } else {
            ex.getResponseHeaders().add("Location", location);
            ex.sendResponseHeaders(302, -1);
        }
        ex.close();
    }

    /** Whether the bank of a card (its number or mask) asks 3-D Secure. */
    boolean threeDs(String number) throws ApiError {
        return binInfo(number.substring(0, Math.min(6, number.length()))).get("threeds").getAsBoolean();
    }

    ApiError challenge(String userId, Card card, Order order, JsonObject bound) {
        Challenge ch = new Challenge();
        ch.orderId = order == null ? "BIND" + Crypto.randomHex(8) : order.orderId;
        ch.md = Crypto.randomString(16);
        ch.paReq = Crypto.randomString(32);
        ch.userId = userId;
        ch.card = card;
        ch.order = order;
        ch.bound = bound;
        challenges.put(ch.orderId, ch);
        JsonObject data = new JsonObject();
        data.addProperty("md", ch.md);
        data.addProperty("pa_req", ch.paReq);
        data.addProperty("term_url", TERM_URL);
        JsonObject action = new JsonObject();
        action.addProperty("url", backend.baseUrl() + ACS_PATH);
        action.addProperty("method", "POST");
        action.addProperty("type", "redirect");
        action.add("data", data);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", ch.orderId);
        d.add("action", action);
        ApiError e = ApiError.business("CARDIN_PAY_NEED_3DS_ERROR", "Your bank asks to verify this card");
        e.data = d;
        return e;
    }

    /**
     * Stores the card as a contract of the account (one per card number, by its hash); with an
     * order, only once the order is paid.
     */
    JsonObject complete(State.Account a, Card card, Order order, String orderId) throws ApiError {
        // No issuer is asked here: an order is declined whenever paymentsPaid is false, whatever
        // the card, while a real charge is approved or declined by the card's issuer.
        if (order != null && !paymentsPaid) {
            throw ApiError.business("CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH", "The payment was declined by the card issuer");
        }
        card.contractId = "CT" + Crypto.randomHex(8);
        JsonObject o = new JsonObject();
        o.addProperty("contract_id", card.contractId);
        o.addProperty("contracts_url", CONTRACT_URL + card.contractId);
        o.addProperty("card_brand", card.brand);
        o.addProperty("card_type_name", card.bank);
        o.addProperty("card_card_mask", card.mask());
        o.addProperty("card_hash", Crypto.sha256Hex(card.number));
        o.addProperty("card_issuing_country", card.country);
        o.addProperty("card_holder_name", card.holder);
        o.addProperty("cvc_num", "AMERICAN EXPRESS".equals(card.brand) ? 4 : 3);
        o.addProperty("card_expiry_month", card.month);
        o.addProperty("card_expiry_year", card.year);
        o.addProperty("contracts_card_type", "contracts_card");
        o.addProperty("kind", CardHandlers.PAYMENT);
        a.cards.removeIf(old -> o.get("card_hash").equals(old.get("card_hash")));
        a.cards.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", orderId);
        d.addProperty("result_code", 0);
        d.addProperty("amount", order == null ? "" : order.amount);
        d.addProperty("currency", order == null ? "" : order.currency);
        d.addProperty("merchant_name", order == null ? "" : order.merchant);
        d.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("card_mask", card.mask());
        if (order != null) {
            order.paidWith = card.contractId;
        }
        return d;
    }

    private Card readCard(Call c) throws ApiError {
        JsonElement e = c.body.get("card_info");
        if (e == null || !e.isJsonObject()) {
            throw ApiError.param("card_info");
        }
        JsonObject ci = e.getAsJsonObject();
        Card card = new Card();
        card.number = decrypt(ci, "card_number");
        if (!card.number.matches("\\d{13,19}") || !luhn(card.number)) {
            throw ApiError.business("CARDIN_PAY_CARD_INFONUM_CHECK_ERROR", "The card number is not valid");
        }
        JsonObject info = binInfo(card.number);
        card.brand = info.get("card_brand").getAsString();
        card.bank = info.get("bank").getAsString();
        card.country = info.get("country").getAsString();
        card.month = text(ci, "expiry_month");
        String yy = text(ci, "expiry_year");
        if (!card.month.matches("0[1-9]|1[0-2]") || !yy.matches("\\d{2}")
                || YearMonth.of(2000 + Integer.parseInt(yy), Integer.parseInt(card.month)).isBefore(YearMonth.now())) {
            throw ApiError.business("CARDIN_PAY_CARD_EXPIRY_CHECK_ERROR", "The expiry date is not valid");
        }
        card.year = "20" + yy;
        String cvc = decrypt(ci, "cvc");
        if (!cvc.matches("\\d{" + ("AMERICAN EXPRESS".equals(card.brand) ? 4 : 3) + "}")) {
            throw ApiError.business("CARDIN_PAY_OPERATE_INVALID_CVC", "The security code is not valid");
        }
        card.holder = text(ci, "holder_name");
        if (!card.holder.matches("\\S+\\s+\\S+.*")) {
            throw ApiError.param("holder_name");
        }
        if (needsAddress(info)) {
            e = c.body.get("billing_address");
            JsonObject ad = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            for (String f : new String[]{"street", "city", "state_or_province", "postal_code"}) {
                if (text(ad, f).isEmpty()) {
                    throw ApiError.business("CARDIN_PAY_BILLING_ADDRESS_ERROR", "The billing address is not complete");
                }
            }
            if (!ADDRESS_COUNTRIES.contains(text(ad, "country"))) {
                throw ApiError.business("CARDIN_PAY_BILLING_ADDRESS_ERROR", "Billing addresses in this country are not supported");
            }
        }
        return card;
    }

    /** Brand from the leading digits; bank, issuing country, type, level and 3-D Secure from the catalogue. */
    private JsonObject binInfo(String number) throws ApiError {
        String brand = number.matches("\\d{6,19}") ? brand(number) : null;
        if (brand == null) {
            throw ApiError.business("CARDIN_PAY_GET_CARD_BIN_EMPTY_ERROR", "This card is not supported");
        }
        JsonObject info = new JsonObject();
        info.addProperty("card_brand", brand);
        info.addProperty("bank", "");
        info.addProperty("country", "");
        info.addProperty("card_type", "credit");
        info.addProperty("card_level", "");
        info.addProperty("threeds", false);
        String best = "";
        for (JsonElement row : backend.catalogue.array("card_bins")) {
            String prefix = row.getAsJsonObject().get("prefix").getAsString();
            if (number.startsWith(prefix) && prefix.length() > best.length()) {
                best = prefix;
                for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                    info.add(f.getKey(), f.getValue());
                }
            }
        }
        return info;
    }

    private static String brand(String n) {
        int two = Integer.parseInt(n.substring(0, 2));
        int four = Integer.parseInt(n.substring(0, 4));
        int three = Integer.parseInt(n.substring(0, 3));
        if (n.startsWith("4")) {
            return "VISA";
        } else if (two == 34 || two == 37) {
            return "AMERICAN EXPRESS";
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MASTERCARD";
        } else if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
            return "DISCOVER";
        } else if (four >= 3528 && four <= 3589) {
            return "JCB";
        } else if (two == 62) {
            return "UNIONPAY";
        }
        return null;
    }

    /** An address is asked for cards issued where address checks run, and when the country is unknown. */
    private static boolean needsAddress(JsonObject info) {
        String country = info.get("country").getAsString();
        return country.isEmpty() || ADDRESS_COUNTRIES.contains(country);
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    String decrypt(JsonObject o, String field) throws ApiError {
        String plain = Crypto.rsaDecrypt(text(o, field), backend.passwordPrivateKey());
        if (plain == null) {
            throw ApiError.param(field);
        }
        return plain;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
