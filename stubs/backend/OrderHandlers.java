// Stand-in for the app's backend (the real one is not available): placing orders. A merchant's
// order link or QR code carries an order token (issueOrderToken, what the merchant's page does);
// queryOrderTokenInfo answers its raw params, and orderBuy prices the shelf product from
// catalogue.json's shelf and opens an order of the account on one of its bound cards, answering
// the pay URL whose token the payment reads.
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

    private OrderHandlers(StandInBackend backend, PayHandlers pay) {
        this.backend = backend;
        this.pay = pay;
    }

    static OrderHandlers register(StandInBackend b, PayHandlers pay) {
        OrderHandlers h = new OrderHandlers(b, pay);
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

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
