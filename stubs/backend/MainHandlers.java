// Stand-in for the app's backend (the real one is not available): the /app/v1/business/* endpoints of
// the main screen (merchants, promotions, ads, mini games and their collect / played actions), from
// catalogue.json and what each account did while it runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MainHandlers {
    private final StandInBackend backend;
    /** Per user id: collected mini game ids, and played ones (most recent first). */
    private final Map<String, Set<String>> collected = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> played = new HashMap<>();

    private MainHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        MainHandlers h = new MainHandlers(b);
        b.route("/app/v1/business/getMerchantList", h::getMerchantList);
        b.route("/app/v1/business/getPromotionList", h::getPromotionList);
        b.route("/app/v1/business/query/ads", h::queryAds);
        b.route("/app/v1/business/query/miniGame", h::queryMiniGame);
        b.route("/app/v1/business/action/miniGame", h::actionMiniGame);
    }

    /** GetMerchantsReq {limit, offset_id} -> GetMerchantsRes.data {merchant_list, offset_id (next)}. */
    private JsonObject getMerchantList(Call c) throws ApiError {
        return page(c, backend.catalogue.array("merchants"), "merchant_list");
    }

    /**
     * GetPromotionsReq {limit, offset_id, merchant_id[]} -> GetPromotionsRes.data {promotion_list,
     * offset_id}: the promotions running now, of the given merchants (none given = all).
     */
    private JsonObject getPromotionList(Call c) throws ApiError {
        Set<String> merchants = strings(c.body.get("merchant_id"));
        long now = System.currentTimeMillis() / 1000;
        JsonArray running = new JsonArray();
        for (JsonElement e : backend.catalogue.array("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if ((merchants.isEmpty() || merchants.contains(str(p, "merchant_id")))
                    && p.get("start_time").getAsLong() <= now && now < p.get("end_time").getAsLong()) {
                running.add(p);
            }
        }
        return page(c, running, "promotion_list");
    }

    /**
     * GetAdsReq {ads_category[], offer_id, region} -> GetAdsRes.data.QueryAdsRsp {ads_list, meta_info}:
     * the ads of the asked categories, shown in the region (no regions = everywhere) and, with an
     * offer_id, tied to that game (no appids = any game), by rank.
     */
    private JsonObject queryAds(Call c) throws ApiError {
        Set<String> categories = strings(c.body.get("ads_category"));
        if (categories.isEmpty()) {
            throw ApiError.param("ads_category");
        }
        String offerId = c.str("offer_id"), region = c.str("region");
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : backend.catalogue.array("ads")) {
            JsonObject ad = e.getAsJsonObject();
            Set<String> regions = strings(ad.remove("regions"));
            Set<String> appIds = strings(ad.get("appids"));
            if (categories.contains(str(ad, "category"))
                    && (region.isEmpty() || regions.isEmpty() || regions.stream().anyMatch(region::equalsIgnoreCase))
                    && (offerId.isEmpty() || appIds.isEmpty() || appIds.contains(offerId))) {
                ads.add(ad);
            }
        }
        ads.sort((x, y) -> x.get("rank").getAsInt() - y.get("rank").getAsInt());
        JsonArray list = new JsonArray();
        ads.forEach(list::add);
        JsonObject rsp = new JsonObject();
        rsp.add("ads_list", list);
        JsonObject meta = new JsonObject();
        meta.add("landing_position_list", new JsonArray());
        meta.add("position_list", new JsonArray());
        rsp.add("meta_info", meta);
        JsonObject d = new JsonObject();
        d.add("QueryAdsRsp", rsp);
        return d;
    }

    /**
     * MiniGameReq {is_collect, is_played, classify, recommend} ("true" / a classify id / "" = any)
     * -> MiniGameRes.data.mini_game_list, each game flagged is_collect / is_played for the caller;
     * played games come most recent first.
     */
    private JsonObject queryMiniGame(Call c) {
        State.Account a = c.user();
        Set<String> mine = a == null ? new HashSet<>() : collected.getOrDefault(a.userId, new HashSet<>());
        List<String> recent = a == null ? new ArrayList<>() : new ArrayList<>(played.getOrDefault(a.userId, new LinkedHashSet<>()));
        java.util.Collections.reverse(recent);
        boolean onlyCollected = "true".equals(c.str("is_collect")), onlyPlayed = "true".equals(c.str("is_played"));
        boolean onlyRecommended = "true".equals(c.str("recommend"));
        String classify = c.str("classify");
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : backend.catalogue.array("mini_games")) {
            JsonObject g = e.getAsJsonObject();
            String id = str(g, "mini_game_id");
            boolean recommended = g.has("recommend") && g.remove("recommend").getAsBoolean();
            g.addProperty("is_collect", mine.contains(id));
            g.addProperty("is_played", recent.contains(id));
            if ((!onlyCollected || mine.contains(id)) && (!onlyPlayed || recent.contains(id))
                    && (!onlyRecommended || recommended) && (classify.isEmpty() || classify.equals(str(g, "classify")))) {
                games.add(g);
            }
        }
        if (onlyPlayed) {
            games.sort((x, y) -> recent.indexOf(str(x, "mini_game_id")) - recent.indexOf(str(y, "mini_game_id")));
        }
        JsonArray list = new JsonArray();
        games.forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("mini_game_list", list);
        return d;
    }

    /** MiniGameActionReq {mini_game_id, action: collect | no_collect | played} for the logged-in user. */
    private JsonObject actionMiniGame(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String id = c.required("mini_game_id");
        boolean known = false;
        for (JsonElement e : backend.catalogue.array("mini_games")) {
            JsonObject g = e.getAsJsonObject();
            known |= id.equals(str(g, "mini_game_id")) || id.equals(str(g, "mini_game_overseas_appid"));
        }
        if (!known) {
            throw ApiError.business("CARDIN_BUSINESS_MINI_GAME_NOT_EXIST", "No such mini game: " + id);
        }
        switch (c.required("action")) {
            case "collect":
                collected.computeIfAbsent(a.userId, k -> new HashSet<>()).add(id);
                break;
            case "no_collect":
                collected.computeIfAbsent(a.userId, k -> new HashSet<>()).remove(id);
                break;
            case "played":
                LinkedHashSet<String> mine = played.computeIfAbsent(a.userId, k -> new LinkedHashSet<>());
                mine.remove(id);
                mine.add(id);
                break;
            default:
                throw ApiError.param("action");
        }
        return null;
    }

    /** {limit, offset_id} paging of {@code all} under {@code key}; offset_id is where the next page starts. */
    private static JsonObject page(Call c, JsonArray all, String key) throws ApiError {
        int limit = number(c, "limit", 10), offset = number(c, "offset_id", 0);
        if (limit <= 0 || offset < 0) {
            throw ApiError.param(limit <= 0 ? "limit" : "offset_id");
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            list.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add(key, list);
        d.addProperty("offset_id", offset + list.size());
        return d;
    }

    private static int number(Call c, String field, int absent) throws ApiError {
        String s = c.str(field);
        try {
            return s.isEmpty() ? absent : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw ApiError.param(field);
        }
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new LinkedHashSet<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
