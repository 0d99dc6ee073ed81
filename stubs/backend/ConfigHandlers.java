// Stand-in for the app's backend (the real one is not available): the /app/v1/config/* endpoints
// needed at start (config, red points).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ConfigHandlers {
    private final StandInBackend backend;

    private ConfigHandlers(StandInBackend backend) {
        this.backend = backend;
    }

    static void register(StandInBackend b) {
        ConfigHandlers h = new ConfigHandlers(b);
        b.route("/app/v1/config/getConfigInfo", h::getConfigInfo);
        b.route("/app/v1/config/getRedPoint", h::getRedPoint);
        b.route("/app/v1/config/deleteRedPoint", h::deleteRedPoint);
    }

    /**
     * ConfigInfoReq {config_id, version_tinker, version_code, device_info.country(_user)} ->
     * ConfigInfoEntity.data. config_id "" = everything, else a comma-separated list of data keys.
     * Regions are flagged current by the caller's region; update states follow its version.
     */
    private JsonObject getConfigInfo(Call c) {
        JsonObject cfg = backend.catalogue.object("config");
        JsonObject d = new JsonObject();
        for (String key : new String[]{"config_id_common_sider_menu_link", "mini_game_share_link",
                "mini_game_classify", "mini_game_key"}) {
            if (cfg.has(key)) {
                d.add(key, cfg.get(key));
            }
        }
        String region = c.deviceField("country_user").isEmpty() ? c.deviceField("country") : c.deviceField("country_user");
        JsonArray regions = new JsonArray();
        for (JsonElement e : backend.catalogue.array("regions")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("region", r.get("region"));
            out.add("region_cn_name", r.get("region_cn_name"));
            out.add("currency_type", r.get("currency_type"));
            out.addProperty("current", r.get("region").getAsString().equalsIgnoreCase(region));
            regions.add(out);
        }
        d.add("config_regions", regions);

        int versionCode = number(c.str("version_code"));
        JsonObject app = cfg.has("app_version") ? cfg.getAsJsonObject("app_version") : new JsonObject();
        String status = versionCode < number(str(app, "min_version_code")) ? "force_update"
                : versionCode < number(str(app, "latest_version_code")) ? "suggest_update" : "latest_update";
        d.add("app_version_update", update(app, status));

        JsonObject tinker = cfg.has("tinker") ? cfg.getAsJsonObject("tinker") : new JsonObject();
        boolean patch = versionCode == number(str(tinker, "version_code"))
                && number(c.str("version_tinker")) < number(str(tinker, "version_tinker"));
        JsonObject t = update(tinker, patch ? "suggest_update" : "latest_update");
        t.addProperty("version_code", str(tinker, "version_code"));
        t.addProperty("version_tinker", str(tinker, "version_tinker"));
        d.add("app_version_tinker_update", t);

        String ids = c.str("config_id");
        if (!ids.isEmpty()) {
            Set<String> wanted = new HashSet<>(Arrays.asList(ids.split("\\s*,\\s*")));
            d.keySet().removeIf(k -> !wanted.contains(k));
        }
        return d;
    }

    /** BaseRequestEntity -> RedPointRes.data.red_points for the caller (logged in or by device). */
    private JsonObject getRedPoint(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject p : visibleRedPoints(c)) {
            p.remove("when");
            list.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("red_points", list);
        return d;
    }

    /** DeleteRedPointReq {red_point_id}: hides a red point the caller can currently see. */
    private JsonObject deleteRedPoint(Call c) throws ApiError {
        String id = c.required("red_point_id");
        for (JsonObject p : visibleRedPoints(c)) {
            if (id.equals(str(p, "id"))) {
                hidden(c).add(id);
                return null;
            }
        }
        throw ApiError.business("CARDIN_CONFIG_RED_POINT_NOT_EXIST", "No such red point: " + id);
    }

    /**
     * Catalogue red points whose "when" holds for the caller (always, logged_in, no_login_pwd,
     * no_pay_pwd) and that it has not hidden, highest weight first.
     */
    private List<JsonObject> visibleRedPoints(Call c) {
        State.Account a = c.user();
        Set<String> hidden = hidden(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.catalogue.array("red_points")) {
            JsonObject p = e.getAsJsonObject();
            String when = p.has("when") ? p.get("when").getAsString() : "always";
            boolean show;
            switch (when) {
                case "logged_in":
                    show = a != null;
                    break;
                case "no_login_pwd":
                    show = a != null && !a.hasPassword();
                    break;
                case "no_pay_pwd":
                    show = a != null && a.payPasswordHash == null;
                    break;
                default:
                    show = true;
            }
            if (show && !hidden.contains(str(p, "id"))) {
                out.add(p);
            }
        }
        out.sort((x, y) -> number(str(y, "weight")) - number(str(x, "weight")));
        return out;
    }

    private Set<String> hidden(Call c) {
        State.Account a = c.user();
        return a != null ? a.hiddenRedPoints
                : backend.state.hiddenRedPointsByDevice.computeIfAbsent(c.deviceId, k -> new HashSet<>());
    }

    private static JsonObject update(JsonObject src, String status) {
        JsonObject u = new JsonObject();
        u.addProperty("new_app_version", str(src, "new_app_version"));
        u.addProperty("update_status", status);
        u.addProperty("update_title", str(src, "update_title"));
        u.addProperty("update_msg", str(src, "update_msg"));
        u.addProperty("update_describe", str(src, "update_describe"));
        u.addProperty("download_url", str(src, "download_url"));
        return u;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
