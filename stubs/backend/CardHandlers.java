// Stand-in for the app's backend (the real one is not available): a user's cards, the
// /app/v1/pay/contracts/query, /app/v1/pay/removeCard and /app/v1/h5/getCardInfo endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CardHandlers {
    static final String PAYMENT = "contracts_card";
    static final String LOYALTY = "loyalty_card";
    private static int nextId = 1;

    private CardHandlers() {
    }

    static void register(StandInBackend b) {
        b.route("/app/v1/pay/contracts/query", c -> query(c, b));
        b.route("/app/v1/pay/removeCard", CardHandlers::remove);
        b.route("/app/v1/h5/getCardInfo", CardHandlers::cardInfo);
    }

    /**
     * Keeps {@code card} (in the answer's shape, e.g. card_brand, card_card_mask) on the account as a
     * card of {@code kind}; gives it its id and the address of its page. Returns the id.
     */
    static String add(State.Account a, String kind, JsonObject card) {
        String id = "ct" + (nextId++);
        card.addProperty("contract_id", id);
        card.addProperty("contracts_url", "https://applogin.paystore.example/cardapph5/card?card_id=" + id + "&card_type=" + kind);
        card.addProperty("kind", kind);
        a.cards.add(card);
        return id;
    }

    /**
     * ContractsQueryReq {card_type} -> ContractsQueryRes.data; a type other than the two lists both.
     * A payment card carries its brand's art (front and back).
     */
    private static JsonObject query(Call c, StandInBackend b) throws ApiError {
        State.Account a = c.requireUser();
        String type = c.str("card_type");
        JsonArray payment = new JsonArray();
        JsonArray loyalty = new JsonArray();
        for (JsonObject card : a.cards) {
            JsonObject out = card.deepCopy();
            String kind = out.remove("kind").getAsString();
            if (kind.equals(PAYMENT) && !type.equals(LOYALTY)) {
                out.addProperty("card_brand_frontground", b.artUrl(out.get("card_brand").getAsString(), "front"));
                out.addProperty("card_brand_background", b.artUrl(out.get("card_brand").getAsString(), "back"));
                payment.add(out);
            } else if (kind.equals(LOYALTY) && !type.equals(PAYMENT)) {
                loyalty.add(out);
            }
        }
        JsonObject d = new JsonObject();
        d.add("contracts_cards", payment);
        d.add("loyalty_cards", loyalty);
        d.add("e_wallets_cards", new JsonArray());
        return d;
    }

    /** CardUnbindReq {card_id, card_type}: the caller's card of that type leaves the account. */
    private static JsonObject remove(Call c) throws ApiError {
        State.Account a = c.requireUser();
        JsonObject card = find(a, c.required("card_id"), c.required("card_type"));
        a.cards.remove(card);
        return null;
    }

    /** CardInfoReq {card_id, card_type} -> CardInfoRes.data: a loyalty card's page data. */
    private static JsonObject cardInfo(Call c) throws ApiError {
        State.Account a = c.requireUser();
        JsonObject card = find(a, c.required("card_id"), c.required("card_type"));
        JsonObject loyalty = new JsonObject();
        loyalty.add("card_name", card.get("card_name"));
        loyalty.add("card_brand_background", card.get("card_brand_background"));
        loyalty.add("card_merchant_name", card.get("card_name"));
        JsonObject d = new JsonObject();
        d.add("loyalty_card", loyalty);
        return d;
    }

    private static JsonObject find(State.Account a, String id, String kind) throws ApiError {
        for (JsonObject card : a.cards) {
            if (id.equals(card.get("contract_id").getAsString()) && kind.equals(card.get("kind").getAsString())) {
                return card;
            }
        }
        throw ApiError.business("CARDIN_PAY_CARD_NOT_EXIST", "No such card: " + id);
    }
}
