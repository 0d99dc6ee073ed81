// Stand-in for the app's backend (the real one is not available): placing orders. A merchant's
// order link or QR code carries an order token (issueOrderToken, what the merchant's page does);
// queryOrderTokenInfo answers its raw params, and orderBuy prices the shelf product from
// catalogue.json's shelf and opens an order of the account on one of its bound cards, answering
// the pay URL whose token the payment reads. Paying it: paymentRiskCheck picks the check
// (biometrics when the account enrolled them and the device keeps them, else the payment passcode
// when it has one, else expiry and CVC until a card has paid once, then CVC), payment ("pay")
// checks the answer against the bound card, asks 3-D Secure where the card's bank does
// (PayHandlers' challenge, then threed/query), then billing refuses it unless a test has called
// StandInBackend.setPaymentsPaid(true); payment/query and queryBuyOrderStatus answer the order and
// whether it is paid.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class OrderHandlers {
    private final StandInBackend backend;
    private final PayHandlers pay;
    /** Order token -> the merchant's raw params (MBOrderInfoModel's JSON). */
    private final Map<String, JsonObject> orderTokens = new HashMap<>();
    private static final int PWD_TRIES = 5;
    /** Wrong payment passcodes in a row, per user id. */
    private final Map<String, Integer> pwdErrors = new HashMap<>();
    /** Contract ids that have paid once (later payments ask only the CVC). */
    private final java.util.Set<String> usedCards = new java.util.HashSet<>();

    private OrderHandlers(StandInBackend backend, PayHandlers pay) {
        this.backend = backend;
        this.pay = pay;
    }

    static OrderHandlers register(StandInBackend b, PayHandlers pay) {
        OrderHandlers h = new OrderHandlers(b, pay);
        pay.orderPay = h;
        b.route("/app/v1/pay/paymentRiskCheck", h::riskCheck);
        b.route("/app/v1/pay/payment/query", h::paymentQuery);
        b.route("/app/v1/pay/queryBuyOrderStatus", h::buyOrderStatus);
        b.route("/app/v1/business/queryOrderTokenInfo", h::queryOrderTokenInfo);
        b.route("/app/v1/pay/orderBuy", h::orderBuy);
        return h;
    }

    /** A merchant's order of a shelf product for a player: returns the token its link carries. */
    String issueOrderToken(String offerId, String shelfProductId, String openId, int zoneId, String characNo) {
        JsonObject raw = new JsonObject();
        raw.addProperty("appid", offerId);
        raw.addProperty("openid", openId);
        raw.addProperty("zoneid", zoneId);
        raw.addProperty("charac_no", characNo);
        raw.addProperty("shelf_product_id", shelfProductId);
        String token = Crypto.randomString(24);
        orderTokens.put(token, raw);
        return token;
    }

    /** QueryTokenInfoReq {order_token} -> {raw_params}. */
    private JsonObject queryOrderTokenInfo(Call c) throws ApiError {
        c.requireUser();
        JsonObject raw = orderTokens.get(c.required("order_token"));
        if (raw == null) {
            throw ApiError.business("CARDIN_PAY_ORDER_TOKEN_INVALID", "This order link is not valid");
        }
        JsonObject d = new JsonObject();
        d.addProperty("raw_params", raw.toString());
        return d;
    }

    /**
     * OrderReq {buy_order_info {offer_id, purchase_info [{shelf_product_id, quantity}], contract_id}}
     * -> {order_no, pay_token (the pay URL)}.
     */
    private JsonObject orderBuy(Call c) throws ApiError {
        State.Account a = c.requireUser();
        JsonElement e = c.body.get("buy_order_info");
        if (e == null || !e.isJsonObject()) {
            throw ApiError.param("buy_order_info");
        }
        JsonObject info = e.getAsJsonObject();
        String contract = str(info, "contract_id");
        if (a.cards.stream().noneMatch(card -> contract.equals(str(card, "contract_id")))) {
            throw ApiError.business("CARDIN_PAY_CONTRACT_NOT_EXIST", "This card is not bound to the account");
        }
        e = info.get("purchase_info");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            throw ApiError.param("purchase_info");
        }
        JsonObject item = e.getAsJsonArray().get(0).getAsJsonObject();
        String shelfProductId = str(item, "shelf_product_id");
        int quantity = str(item, "quantity").matches("[1-9]\\d{0,2}") ? Integer.parseInt(str(item, "quantity")) : 0;
        if (quantity == 0) {
            throw ApiError.param("quantity");
        }
        for (Map.Entry<String, JsonElement> m : backend.catalogue.object("shelf").entrySet()) {
            JsonObject shelf = m.getValue().getAsJsonObject();
            if (!str(shelf, "app_id").equals(str(info, "offer_id"))) {
                continue;
            }
            for (JsonElement p : shelf.getAsJsonArray("products")) {
                JsonObject price = p.getAsJsonObject().getAsJsonArray("prices").get(0).getAsJsonObject();
                if (shelfProductId.equals(str(p.getAsJsonObject(), "shelf_product_id"))) {
                    String amount = new java.math.BigDecimal(str(price, "amount"))
                            .multiply(java.math.BigDecimal.valueOf(quantity)).toPlainString();
                    String token = pay.openOrder(a.userId, amount, str(price, "currency"), str(shelf, "game_name"));
                    PayHandlers.Order o = pay.orders.get(token);
                    o.contractId = contract;
                    JsonObject d = new JsonObject();
                    d.addProperty("order_no", o.orderId);
                    d.addProperty("pay_token", backend.baseUrl() + "/pay?token=" + token + "&order_no=" + o.orderId);
                    return d;
                }
            }
        }
        throw ApiError.business("CARDIN_PAY_PRODUCT_NOT_EXIST", "This product is not on sale");
    }

    /** The account's unpaid order of pay_token. */
    private PayHandlers.Order order(Call c, State.Account a) throws ApiError {
        PayHandlers.Order o = pay.orders.get(c.required("pay_token"));
        if (o == null || !o.userId.equals(a.userId) || o.paidWith != null) {
            throw ApiError.business("CARDIN_PAY_ORDER_INVALID", "This order can no longer be paid");
        }
        return o;
    }

    private JsonObject card(Call c, State.Account a) throws ApiError {
        String contract = c.required("contract_id");
        for (JsonObject card : a.cards) {
            if (contract.equals(str(card, "contract_id"))) {
                return card;
            }
        }
        throw ApiError.business("CARDIN_PAY_CONTRACT_NOT_EXIST", "This card is not bound to the account");
    }

    /** Biometrics where the account enrolled them (BiometricHandlers) and the device keeps them. */
    private String riskType(State.Account a, JsonObject card, boolean bioDevice) {
        if (bioDevice && a.biologyToken != null) {
            return "bioidentification";
        }
        if (a.payPasswordHash != null) {
            return "pay_pwd";
        }
        return usedCards.contains(str(card, "contract_id")) ? "cvc" : "card_info_expiry_cvc";
    }

    /** PaymentVerifyQueryReq {pay_token, contract_id, bioidentification_device} -> {risk_info [{risk_type, pay_pwd_num}]}. */
    private JsonObject riskCheck(Call c) throws ApiError {
        State.Account a = c.requireUser();
        order(c, a);
        JsonObject risk = new JsonObject();
        risk.addProperty("risk_type", riskType(a, card(c, a), c.str("bioidentification_device").equals("true")));
        risk.addProperty("pay_pwd_num", PWD_TRIES - pwdErrors.getOrDefault(a.userId, 0));
        risk.addProperty("bioidentification_num", 0);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(risk);
        JsonObject d = new JsonObject();
        d.add("risk_info", list);
        return d;
    }

    /**
     * PaymentReq "pay": the check's answer against the bound card, then 3-D Secure where the card's
     * bank asks it (the challenge's threed/query then charges), then billing.
     */
    JsonObject pay(Call c, State.Account a) throws ApiError {
        PayHandlers.Order o = order(c, a);
        JsonObject bound = card(c, a);
        String risk = c.required("risk_type");
        if (!risk.equals(riskType(a, bound, risk.startsWith("bioidentification")))) {
            throw ApiError.business("CARDIN_PAY_RISK_TYPE_ERROR", "This check is not the one asked for");
        }
        if (risk.startsWith("pay_pwd")) {
            int errors = pwdErrors.getOrDefault(a.userId, 0);
            if (errors >= PWD_TRIES) {
                throw ApiError.business("CARDIN_PAY_RISK_TYPE_PWD_BAN_ERROR", "Too many wrong passcodes, the passcode is locked");
            }
            if (!PasscodeHandlers.hash(a, pay.decrypt(c.body, "pay_pwd")).equals(a.payPasswordHash)) {
                pwdErrors.put(a.userId, ++errors);
                throw errors >= PWD_TRIES
                        ? ApiError.business("CARDIN_PAY_RISK_TYPE_PWD_BAN_ERROR", "Too many wrong passcodes, the passcode is locked")
                        : ApiError.business("CARDIN_PAY_RISK_TYPE_PWD_ERROR", "Wrong passcode, " + (PWD_TRIES - errors) + " tries left");
            }
            pwdErrors.remove(a.userId);
        }
        if (risk.startsWith("bioidentification") && !a.biologyToken.equals(c.str("biology_sign"))) {
            throw ApiError.business("CARDIN_PAY_RISK_TYPE_BIO_ERROR", "The biometric check did not pass");
        }
        if (risk.contains("cvc")) {
            String cvc = pay.decrypt(c.body, "cvc");
            int length = bound.has("cvc_num") ? bound.get("cvc_num").getAsInt() : 3;
            if (!cvc.matches("\\d{" + length + "}")) {
                throw ApiError.business("CARDIN_PAY_OPERATE_INVALID_CVC", "The security code is not valid");
            }
        }
        JsonElement e = c.body.get("card_info");
        JsonObject info = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        if (risk.equals("card_info_expiry_cvc") && (!str(info, "expiry_month").equals(str(bound, "card_expiry_month"))
                || !("20" + str(info, "expiry_year")).equals(str(bound, "card_expiry_year")))) {
            throw ApiError.business("CARDIN_PAY_CARD_EXPIRY_CHECK_ERROR", "The expiry date does not match the card");
        }
        if (risk.equals("card_info_num_cvc") && !Crypto.sha256Hex(pay.decrypt(info, "card_number")).equals(str(bound, "card_hash"))) {
            throw ApiError.business("CARDIN_PAY_CARD_INFONUM_CHECK_ERROR", "The card number does not match the card");
        }
        if (pay.threeDs(str(bound, "card_card_mask"))) {
            throw pay.challenge(a.userId, null, o, bound);
        }
        return charge(o, bound);
    }

    /** Billing: refuses unless a test has set payments paid; else the order is paid with the card. */
    JsonObject charge(PayHandlers.Order o, JsonObject bound) throws ApiError {
        if (!pay.paymentsPaid) {
            throw ApiError.business("CARDIN_PAY_OPERATE_BALANCE_NOT_ENOUGH", "The payment was declined by the card issuer");
        }
        o.paidWith = str(bound, "contract_id");
        usedCards.add(o.paidWith);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.orderId);
        d.addProperty("result_code", 0);
        d.addProperty("amount", o.amount);
        d.addProperty("currency", o.currency);
        d.addProperty("merchant_name", o.merchant);
        d.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("card_mask", str(bound, "card_card_mask"));
        return d;
    }

    /** PaymentQueryReq {pay_token} -> the order's amount, currency and merchant. */
    private JsonObject paymentQuery(Call c) throws ApiError {
        PayHandlers.Order o = order(c, c.requireUser());
        JsonObject d = new JsonObject();
        d.addProperty("amount", o.amount);
        d.addProperty("currency", o.currency);
        d.addProperty("merchant_name", o.merchant);
        d.addProperty("reference_id", o.orderId);
        return d;
    }

    /** GetBuyOrderStatusReq {order_id} -> {order_status Finished once paid, else Pending}. */
    private JsonObject buyOrderStatus(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String id = c.required("order_id");
        for (PayHandlers.Order o : pay.orders.values()) {
            if (o.orderId.equals(id) && o.userId.equals(a.userId)) {
                JsonObject d = new JsonObject();
                d.addProperty("order_status", o.paidWith != null ? "Finished" : "Pending");
                d.addProperty("order_point", "");
                return d;
            }
        }
        throw ApiError.business("CARDIN_PAY_ORDER_NOT_EXIST", "There is no such order");
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
