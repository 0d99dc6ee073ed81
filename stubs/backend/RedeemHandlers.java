// Stand-in for the app's backend (the real one is not available): redeem codes. A code (from
// catalogue.json's redeem_codes) gives one shelf product of one game, with its gifts;
// queryRedeemCodeInfo answers what it gives for a player of that game, and an orderBuy paid with MIDASBUY_REDEEM redeems it for the player: an
// order that the code pays. A code is redeemed once; after that it is refused.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class RedeemHandlers {
    static final String PAYMETHOD = "MIDASBUY_REDEEM";
    private static final String ORDER_BUY = "/app/v1/pay/orderBuy";
    private final StandInBackend backend;
    private final PayHandlers pay;
    /** Code -> {code, offer_id, shelf_product_id, gifts, used_by once redeemed}. */
    private final Map<String, JsonObject> codes = new HashMap<>();

    private RedeemHandlers(StandInBackend backend, PayHandlers pay) {
        this.backend = backend;
        this.pay = pay;
        for (JsonElement e : backend.catalogue.array("redeem_codes")) {
            codes.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
    }

    /** Registers after OrderHandlers: orderBuy goes on to its handler unless paid with a code. */
    static RedeemHandlers register(StandInBackend b, PayHandlers pay) {
        RedeemHandlers h = new RedeemHandlers(b, pay);
        StandInBackend.Handler buy = b.handler(ORDER_BUY);
        b.route("/app/v1/business/queryRedeemCodeInfo", h::queryRedeemCodeInfo);
        b.route(ORDER_BUY, c -> PAYMETHOD.equals(str(object(object(c.body, "buy_order_info"), "channel_info"), "paymethod"))
                ? h.redeem(c) : buy.handle(c));
        return h;
    }

    /**
     * QueryRedeemCodeInfoReq {redeem_code, openid, server_id, offer_id} -> redeem_code_info: the
     * game and the product (with its gifts under base_group.grouped_promotions.MIDASBUY_REDEEM).
     */
    private JsonObject queryRedeemCodeInfo(Call c) throws ApiError {
        c.requireUser();
        JsonObject code = usable(c.required("redeem_code"), c.required("offer_id"), c.required("openid"), c.required("server_id"));
        JsonObject shelf = shelf(str(code, "offer_id"));
        JsonObject info = new JsonObject();
        for (String f : new String[]{"app_id", "game_name", "coin_name", "activity_source"}) {
            info.add(f, shelf.get(f));
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("channel_id", PAYMETHOD);
        channel.addProperty("name", "Redeem code");
        info.add("channels", new JsonArray());
        info.getAsJsonArray("channels").add(channel);
        info.add("products", new JsonArray());
        info.getAsJsonArray("products").add(product(code, shelf));
        JsonObject d = new JsonObject();
        d.add("redeem_code_info", info);
        return d;
    }

    /**
     * OrderReq {buy_order_info {openid, offer_id, server_id, purchase_info [{shelf_product_id: the
     * product id the code gives}], channel_info {paymethod MIDASBUY_REDEEM, redeem_code}}} ->
     * {order_no}: the code is used, and its order is paid.
     */
    private JsonObject redeem(Call c) throws ApiError {
        State.Account a = c.requireUser();
        JsonObject info = object(c.body, "buy_order_info");
        JsonObject code = usable(str(object(info, "channel_info"), "redeem_code"), str(info, "offer_id"),
                str(info, "openid"), str(info, "server_id"));
        JsonObject shelf = shelf(str(code, "offer_id"));
        JsonObject product = product(code, shelf);
        JsonElement items = info.get("purchase_info");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() != 1
                || !str(product, "product_id").equals(str(items.getAsJsonArray().get(0).getAsJsonObject(), "shelf_product_id"))) {
            throw ApiError.business("CARDIN_PAY_PRODUCT_NOT_EXIST", "This code does not give this product");
        }
        code.addProperty("used_by", str(info, "openid"));
        PayHandlers.Order o = pay.orders.get(pay.openOrder(a.userId, "0", "", str(shelf, "game_name")));
        o.paidWith = PAYMETHOD;
        JsonObject d = new JsonObject();
        d.addProperty("order_no", o.orderId);
        d.addProperty("pay_token", "");
        return d;
    }

    /** The code, if it exists, is unused, is for this game and the player is one of the game's. */
    private JsonObject usable(String redeemCode, String offerId, String openId, String serverId) throws ApiError {
        JsonObject code = codes.get(redeemCode);
        if (code == null) {
            throw ApiError.business("CARDIN_BUSINESS_REDEEM_CODE_NOT_EXIST", "This redeem code does not exist");
        }
        if (code.has("used_by")) {
            throw ApiError.business("CARDIN_BUSINESS_REDEEM_CODE_USED", "This redeem code has already been used");
        }
        if (!offerId.equals(str(code, "offer_id"))) {
            throw ApiError.business("CARDIN_BUSINESS_REDEEM_CODE_OTHER_GAME", "This redeem code is for another game");
        }
        for (JsonElement e : backend.catalogue.array("player_roles")) {
            JsonObject r = e.getAsJsonObject();
            if (offerId.equals(str(r, "offer_id")) && openId.equals(str(r, "openid")) && serverId.equals(str(r, "zone_id"))) {
                return code;
            }
        }
        throw ApiError.business("CARDIN_BUSINESS_ROLE_NOT_EXIST", "No such player on this server");
    }

    private JsonObject shelf(String offerId) throws ApiError {
        for (Map.Entry<String, JsonElement> m : backend.catalogue.object("shelf").entrySet()) {
            if (offerId.equals(str(m.getValue().getAsJsonObject(), "app_id"))) {
                return m.getValue().getAsJsonObject();
            }
        }
        throw ApiError.business("CARDIN_PAY_PRODUCT_NOT_EXIST", "This game sells nothing");
    }

    /** The shelf product the code gives, its gifts as the code's MIDASBUY_REDEEM promotion. */
    private static JsonObject product(JsonObject code, JsonObject shelf) throws ApiError {
        for (JsonElement p : shelf.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (str(code, "shelf_product_id").equals(str(product, "shelf_product_id"))) {
                JsonObject promotion = new JsonObject();
                promotion.add("gift_list", code.has("gifts") ? code.get("gifts") : new JsonArray());
                JsonObject redeem = new JsonObject();
                redeem.add("promotion_list", new JsonArray());
                redeem.getAsJsonArray("promotion_list").add(promotion);
                JsonObject grouped = new JsonObject();
                grouped.add(PAYMETHOD, redeem);
                product.add("base_group", new JsonObject());
                product.getAsJsonObject("base_group").add("grouped_promotions", grouped);
                return product;
            }
        }
        throw ApiError.business("CARDIN_PAY_PRODUCT_NOT_EXIST", "This product is not on sale");
    }

    private static JsonObject object(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
