package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's endpoints, one route each, named as the app's ApiService methods; replies are shaped as
 * the app's data model classes (com.symezo.project.premium.tv.data.model) read them.
 */
final class Api {

    private Api() {
    }

    static void register(StubServer s) {
        // Placeholder art: /images/<kind>/<name>.png, one plain colour.
        s.route("images", false, c -> {
            String kind = c.segments.size() > 1 ? c.segments.get(0) : "";
            int w = kind.equals("poster") ? 300 : kind.equals("backdrop") ? 640 : 160;
            int h = kind.equals("poster") ? 450 : kind.equals("backdrop") ? 360 : 160;
            return StubServer.png(String.join("/", c.segments), w, h);
        });

        // Splash (J1-J3)
        s.route("getAppConfigs", false, c -> {
            Store.Config config = c.store.config;
            Store.Update update = config.update;
            return obj("status", 1, "configs", obj(
                    "latestVersion", config.latestVersion,
                    "deprecatedVersions", config.deprecatedVersions,
                    "update", obj("message", update.message, "isForce", update.isForce,
                            "downloadUrl", c.url(update.downloadUrl))));
        });
        s.route("getGenres", false, c -> obj("status", 1, "data", c.store.genres));
        s.route("getAvatars", false, c -> {
            List<Object> data = new ArrayList<>();
            for (Store.Avatar a : c.store.avatars) data.add(obj("id", a.id, "path", c.url(a.path)));
            return obj("status", 1, "data", data);
        });
        s.route("getIpInfo", false, c -> {
            Store.IpInfo i = c.store.ipInfo;
            return obj("ip", c.remoteAddress, "hostname", i.hostname, "city", i.city, "country", i.country,
                    "region", i.region, "org", i.org, "postal", i.postal, "timezone", i.timezone);
        });
        s.route("getProfiles", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            return obj("status", 1, "data", profiles(c, user));
        });
    }

    /** The user's profiles as the app's Profile: id, name, avatar (id), path (the avatar's image). */
    static List<Object> profiles(StubServer.Call c, Store.User user) {
        List<Object> list = new ArrayList<>();
        for (Store.Profile p : user.profiles) {
            Store.Avatar avatar = c.store.avatarById(p.avatar);
            list.add(obj("id", p.id, "name", p.name, "avatar", p.avatar, "path", avatar == null ? "" : c.url(avatar.path)));
        }
        return list;
    }

    /** A JSON object from key, value pairs (null values are left out). */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
