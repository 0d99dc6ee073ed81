// Stand-in for the app's backend (the real one is not available): the shelf of a game's top-up
// products (/app/v1/business/getShelfInfo), from catalogue.json's "shelf".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ShelfHandlers {
    private final StandInBackend backend;

    private ShelfHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        b.route("/app/v1/business/getShelfInfo", new ShelfHandlers(b)::getShelfInfo);
    }

    /**
     * GetShelfInfoReq {merchant_id (the shelf's merchant or its game's offer id), region, currency}
     * -> GetShelfInfoRes.data.shelfInfo: the shelf with the products sold in that region (none
     * given = all), each with its prices in that currency (none given = all) and, as
     * available_channel_ids, the channels those prices take. A product with no such price is left out.
     */
    private JsonObject getShelfInfo(Call c) throws ApiError {
        c.requireUser();
        String merchant = c.required("merchant_id");
        String region = c.str("region");
        String currency = c.str("currency");
        for (Map.Entry<String, JsonElement> m : backend.catalogue.object("shelf").entrySet()) {
            JsonObject shelf = m.getValue().getAsJsonObject();
            if (!merchant.equals(m.getKey()) && !merchant.equals(shelf.get("app_id").getAsString())) {
                continue;
            }
            JsonArray products = new JsonArray();
            for (JsonElement e : shelf.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!region.isEmpty() && !region.equalsIgnoreCase(p.get("region").getAsString())) {
                    continue;
                }
                JsonArray prices = new JsonArray();
                JsonArray channels = new JsonArray();
                for (JsonElement pe : p.getAsJsonArray("prices")) {
                    JsonObject price = pe.getAsJsonObject();
                    if (currency.isEmpty() || currency.equalsIgnoreCase(price.get("currency").getAsString())) {
                        prices.add(price);
                        for (JsonElement ch : price.getAsJsonArray("available_channel_ids")) {
                            if (!channels.contains(ch)) {
                                channels.add(ch);
                            }
                        }
                    }
                }
                if (prices.size() > 0) {
                    p.add("prices", prices);
                    p.add("available_channel_ids", channels);
                    p.addProperty("app_id", shelf.get("app_id").getAsString());
                    products.add(p);
                }
            }
            shelf.add("products", products);
            JsonObject d = new JsonObject();
            d.add("shelfInfo", shelf);
            return d;
        }
        throw ApiError.business("CARDIN_BUSINESS_SHELF_NOT_EXIST", "No shelf for " + merchant);
    }
}
