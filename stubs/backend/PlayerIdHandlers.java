// Stand-in for the app's backend (the real one is not available): the player id endpoints of
// /app/v1/business/* (a game role looked up by offer, zone and role id; the roles a user used before).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlayerIdHandlers {
    private final StandInBackend backend;
    /** Per app user id: the roles it looked up with success, most recent first. */
    private final Map<String, List<JsonObject>> bound = new HashMap<>();

    private PlayerIdHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        PlayerIdHandlers h = new PlayerIdHandlers(b);
        b.route("/app/v1/business/getRoleInfo", h::getRoleInfo);
        b.route("/app/v1/business/getUserIDBindInfo", h::getUserIdBindInfo);
    }

    /**
     * GetRoleInfoReq {offer_id, role_id, zone_id} -> GetRoleInfoRes.data.data, the role as a JSON
     * string. A role the game does not have on that zone is refused; a found one is bound to the caller.
     */
    private JsonObject getRoleInfo(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String offer = c.required("offer_id");
        String roleId = c.required("role_id");
        String zone = c.required("zone_id");
        for (JsonElement e : backend.catalogue.array("player_roles")) {
            JsonObject r = e.getAsJsonObject();
            if (offer.equals(r.get("offer_id").getAsString()) && zone.equals(r.get("zone_id").getAsString())
                    && roleId.equals(r.get("role_id").getAsString())) {
                bind(a, r);
                JsonObject role = new JsonObject();
                role.add("openid", r.get("openid"));
                role.add("role_id", r.get("role_id"));
                role.add("role_name", r.get("role_name"));
                role.add("user_level", r.get("user_level"));
                role.addProperty("user_country", a.country);
                JsonObject d = new JsonObject();
                d.addProperty("data", role.toString());
                return d;
            }
        }
        throw ApiError.business("CARDIN_BUSINESS_ROLE_NOT_EXIST", "No player " + roleId + " on this server");
    }

    /** GetUserIdBindReq {user_id, offer_id} -> GetUserIdBindRes.data.userIdBindInfo of the caller for that game. */
    private JsonObject getUserIdBindInfo(Call c) throws ApiError {
        State.Account a = c.requireUser();
        String offer = c.required("offer_id");
        JsonArray list = new JsonArray();
        synchronized (bound) {
            for (JsonObject b : bound.getOrDefault(a.userId, new ArrayList<>())) {
                if (offer.equals(b.get("app_id").getAsString())) {
                    list.add(b);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("userIdBindInfo", list);
        return d;
    }

    private void bind(State.Account a, JsonObject role) {
        JsonObject b = new JsonObject();
        b.add("app_id", role.get("offer_id"));
        b.add("user_id", role.get("role_id"));
        b.add("chara_name", role.get("role_name"));
        b.addProperty("verify_type", "role");
        b.add("role_id", role.get("role_id"));
        b.add("zone_id", role.get("zone_id"));
        b.add("open_id", role.get("openid"));
        synchronized (bound) {
            List<JsonObject> list = bound.computeIfAbsent(a.userId, k -> new ArrayList<>());
            list.removeIf(o -> o.get("app_id").equals(b.get("app_id")) && o.get("role_id").equals(b.get("role_id"))
                    && o.get("zone_id").equals(b.get("zone_id")));
            list.add(0, b);
        }
    }
}
