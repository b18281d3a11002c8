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

        // Splash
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
            Store.IpInfo info = c.store.ipInfo;
            return obj("ip", c.remoteAddress, "hostname", info.hostname, "city", info.city, "country", info.country,
                    "region", info.region, "org", info.org, "postal", info.postal, "timezone", info.timezone);
        });
        // The update's package: only the file that the config's downloadUrl names (a small stand-in file).
        s.route("files", false, c -> {
            String path = "/files/" + String.join("/", c.segments);
            if (!c.url(path).equals(c.url(c.store.config.update.downloadUrl))) throw new StubServer.HttpError(404, "no file " + path);
            return apk(c.store.config.latestVersion);
        });
        // Login. A sign-in (login, signInByPin, push_login) is kept for the caller's address until that
        // device announces itself: announceDevice then gives the device a token of that user.
        s.route("login", false, c -> {
            Store.User user = c.store.userByEmail(c.param("email"));
            if (user == null) return obj("status", 0, "msg", "There is no account with this email");
            if (!user.password.equals(c.param("password"))) return obj("status", 0, "msg", "The password is incorrect");
            c.store.signIns.put(c.remoteAddress, user.id);
            return obj("status", 1, "data", user(c, user));
        });
        s.route("register", false, c -> {
            if (c.store.userByEmail(c.param("email")) != null) return obj("status", 0, "msg", "This email is already registered");
            Store.User user = new Store.User();
            for (Store.User u : c.store.users) user.id = Math.max(user.id, u.id);
            user.id++;
            user.email = c.param("email");
            user.password = c.param("password");
            user.name = c.param("name");
            user.vipEnd = "";
            user.referralCode = "REF" + user.id;
            c.store.users.add(user);
            return obj("status", 1, "msg", "Your account has been created, please sign in");
        });
        s.route("forgotPassword", false, c -> c.store.userByEmail(c.param("email")) == null
                ? obj("status", 0, "msg", "There is no account with this email")
                : obj("status", 1, "msg", "We have sent a link to reset your password to " + c.param("email")));
        // A PIN signs in the user who confirmed it (confirmPin), once.
        s.route("signInByPin", false, c -> {
            Integer userId = c.store.pins.remove(c.param("pin"));
            if (userId == null) return obj("status", 0, "msg", "This PIN is not valid");
            c.store.signIns.put(c.remoteAddress, userId);
            return obj("status", 1, "data", user(c, c.store.userById(userId)));
        });
        s.route("announceDevice", false, c -> {
            Integer userId = c.store.signIns.remove(c.remoteAddress);
            if (userId == null) return obj("status", 0, "msg", "Please sign in first");
            String deviceId = c.param("deviceId");
            c.store.devices.removeIf(d -> deviceId.equals(d.deviceId));
            Store.Device device = new Store.Device();
            device.token = java.util.UUID.randomUUID().toString();
            device.deviceId = deviceId;
            device.name = c.param("deviceName");
            device.userId = userId;
            c.store.devices.add(device);
            return obj("status", 1, "data", obj("t", device.token));
        });
        // Not an app call: what the phone or web side does for the PIN login. It confirms the PIN for the account
        // of this email; a TV showing that PIN (socket event new_pin) hears authorizing_login (false: no such account)
        // and then push_login.
        s.route("confirmPin", false, c -> {
            String pin = c.param("pin");
            Store.User user = c.store.userByEmail(c.param("email"));
            java.util.Collection<com.corundumstudio.socketio.SocketIOClient> tvs = s.socket().getRoomOperations("pin:" + pin).getClients();
            // A PIN that no TV shows waits for a TV to type it (signInByPin).
            if (user != null && tvs.isEmpty()) c.store.pins.put(pin, user.id);
            Map<String, Object> reply = user == null ? obj("status", 0, "msg", "User not found") : obj("status", 1, "data", user(c, user));
            for (com.corundumstudio.socketio.SocketIOClient tv : tvs) {
                if (user != null) c.store.signIns.put(((java.net.InetSocketAddress) tv.getRemoteAddress()).getAddress().getHostAddress(), user.id);
                tv.sendEvent("authorizing_login", user != null);
                tv.sendEvent("push_login", reply);
            }
            return obj("status", user == null ? 0 : 1, "msg", user == null ? "User not found" : "PIN confirmed");
        });
        s.route("getProfiles", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            return obj("status", 1, "data", profiles(c, user));
        });
        // Profiles: stored per user, at most four; the avatar one of the data file's avatars.
        s.route("addProfile", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            if (user.profiles.size() >= 4) return obj("status", 0, "msg", "A user can have at most 4 profiles");
            String name = c.param("name").trim();
            if (name.isEmpty()) return obj("status", 0, "msg", "Please enter a profile name");
            if (c.store.avatarById(c.intParam("avatarId")) == null) return obj("status", 0, "msg", "Avatar not found");
            Store.Profile profile = new Store.Profile();
            for (Store.User u : c.store.users) for (Store.Profile p : u.profiles) profile.id = Math.max(profile.id, p.id);
            profile.id++;
            profile.name = name;
            profile.avatar = c.intParam("avatarId");
            user.profiles.add(profile);
            return obj("status", 1, "msg", "Profile created", "data", profiles(c, user), "profileId", profile.id);
        });
        s.route("updateProfile", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            Store.Profile profile = c.store.profileOf(user, c.intParam("profileId"));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            String name = c.param("name").trim();
            if (name.isEmpty()) return obj("status", 0, "msg", "Please enter a profile name");
            if (c.store.avatarById(c.intParam("avatarId")) == null) return obj("status", 0, "msg", "Avatar not found");
            profile.name = name;
            profile.avatar = c.intParam("avatarId");
            return obj("status", 1, "msg", "Profile updated", "data", profiles(c, user), "profileId", profile.id);
        });
        s.route("deleteProfile", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            Store.Profile profile = c.store.profileOf(user, c.intParam("profileId"));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            user.profiles.remove(profile);
            return obj("status", 1, "msg", "Profile deleted", "data", profiles(c, user), "profileId", profile.id);
        });
        // The device a user signed in on (ProfileActivity), one entry per device and user; the player's device
        // limit (getLoginHistory) counts them.
        s.route("setLoginHistory", true, c -> {
            int userId = c.intParam("userId");
            if (c.store.userById(userId) != c.user) return obj("status", 0, "msg", "User not found");
            String deviceId = c.param("deviceId");
            c.store.logins.removeIf(l -> l.userId == userId && deviceId.equals(l.deviceId));
            Store.Login login = new Store.Login();
            login.userId = userId;
            login.deviceId = deviceId;
            login.model = c.param("model");
            login.country = c.param("country");
            login.manufacturer = c.param("manufacturer");
            login.osVersion = c.param("osVersion");
            login.platform = c.param("platform");
            login.ip = c.param("ip");
            c.store.logins.add(login);
            return obj("status", 1, "msg", "Login recorded");
        });
        // Deep link. Premium: the user's flag, and the time left until vipEnd (an ISO instant; empty = none).
        s.route("getUserPremiumInfo", true, c -> {
            Store.User user = c.store.userById(c.intParam("userId"));
            if (user != c.user) return obj("status", 0, "msg", "User not found");
            long hours = user.vipEnd == null || user.vipEnd.isEmpty() ? 0
                    : Math.max(0, java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(user.vipEnd)).toHours());
            return obj("status", 1, "data", obj("isPremium", user.isPremium, "premiumRemainingInHours", hours,
                    "premiumRemainingInDays", hours / 24));
        });
        s.route("getSingleMovieInfo", true, c -> {
            Store.Title t = c.store.titleById(c.intParam("movieId"));
            return t == null ? obj("status", 0, "msg", "Movie not found") : obj("status", 1, "data", movie(c, t));
        });
        // Main screen, tabs, spotlight and search. Lists answer MovieAPIResponse: status 1 and data.
        // The spotlight's last segment is how many titles the caller shows (6 on home, 50 for search).
        s.route("getSpotlights", true, c -> movies(c, select(c, t -> t.lists.contains("spotlight")), 1, c.tailInt(1)));
        // Trending is public: the TV home-screen channel worker fetches it in a cold process, with no session.
        s.route("getTrending", false, c -> movies(c, select(c, t -> t.lists.contains("trending")), c.tailInt(2), c.tailInt(1)));
        s.route("getPopular", true, c -> {
            int type = c.tailInt(3);
            return movies(c, select(c, t -> t.type == type), c.tailInt(2), c.tailInt(1));
        });
        // One row of the Movies/TV tab: id is the content type, type the genre ids joined by '-', sort
        // "latest_at" orders by release date, newest first.
        s.route("getBlockMovies", true, c -> {
            int type = c.intParam("id");
            String genres = c.params.get("type");
            List<Store.Title> list = select(c, t -> t.type == type && (genres == null || genres.isEmpty() || anyGenre(t, genres)));
            if ("latest_at".equals(c.params.get("sort"))) list.sort((a, b) -> String.valueOf(b.releaseDate).compareTo(String.valueOf(a.releaseDate)));
            return movies(c, list, c.intParam("page"), c.intParam("perPage"));
        });
        s.route("search", true, c -> {
            String query = String.valueOf(c.param("query")).toLowerCase();
            return movies(c, select(c, t -> t.title.toLowerCase().contains(query)), c.intParam("page"), c.intParam("pageSize"));
        });
        s.route("getContinueWatchingList", true, c -> {
            Store.Profile profile = c.store.profileOf(c.user, c.tailInt(3));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            List<Store.Title> list = new ArrayList<>();
            for (Store.Watch w : profile.continueWatching) {
                Store.Title t = c.store.titleById(w.movieId);
                if (t != null) list.add(t);
            }
            return movies(c, list, c.tailInt(2), c.tailInt(1));
        });
        s.route("getMyBox", true, c -> {
            Store.Profile profile = c.store.profileOf(c.user, c.tailInt(2));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            List<Store.Title> list = new ArrayList<>();
            for (int id : profile.myBox) {
                Store.Title t = c.store.titleById(id);
                if (t != null) list.add(t);
            }
            return movies(c, list, c.tailInt(1), 20);
        });
    }

    static List<Store.Title> select(StubServer.Call c, java.util.function.Predicate<Store.Title> filter) {
        List<Store.Title> list = new ArrayList<>();
        for (Store.Title t : c.store.titles) if (filter.test(t)) list.add(t);
        return list;
    }

    static boolean anyGenre(Store.Title t, String genres) {
        for (String g : genres.split("-")) {
            try {
                if (t.genres.contains(Integer.parseInt(g.trim()))) return true;
            } catch (NumberFormatException e) {
                // not a genre id
            }
        }
        return false;
    }

    /** One page (1-based) of the list as Movie objects. */
    static Map<String, Object> movies(StubServer.Call c, List<Store.Title> list, int page, int pageSize) {
        List<Object> data = new ArrayList<>();
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        for (int i = from; i < list.size() && i < from + pageSize; i++) data.add(movie(c, list.get(i)));
        return obj("status", 1, "data", data);
    }

    static Map<String, Object> movie(StubServer.Call c, Store.Title t) {
        return obj("id", t.id, "type", t.type, "title", t.title, "overview", t.overview,
                "backdrop_path", c.url("/images/backdrop/" + t.id + ".png"), "poster_path", c.url("/images/poster/" + t.id + ".png"),
                "imdb_rating", t.imdbRating, "runtime", t.runtime, "release_date", t.releaseDate);
    }


    /** The PIN login's socket events: a TV that emits new_pin waits in that PIN's room for confirmPin. */
    static void socket(StubServer s) {
        s.socket().addEventListener("new_pin", Object.class, (client, pin, ack) -> client.joinRoom("pin:" + pin));
    }

    /** A user as the app's User reads it (every field, no password). */
    static Map<String, Object> user(StubServer.Call c, Store.User u) {
        long hours = u.vipEnd == null || u.vipEnd.isEmpty() ? 0
                : Math.max(0, java.time.Duration.between(java.time.Instant.now(), java.time.Instant.parse(u.vipEnd)).toHours());
        return obj("id", u.id, "name", u.name, "email", u.email, "vipEnd", u.vipEnd == null ? "" : u.vipEnd, "isPremium", u.isPremium,
                "premiumRemainingInHours", hours, "premiumRemainingInDays", hours / 24, "referralCode", u.referralCode,
                "profiles", profiles(c, u));
    }

    static List<Object> profiles(StubServer.Call c, Store.User user) {
        List<Object> list = new ArrayList<>();
        for (Store.Profile p : user.profiles) {
            Store.Avatar avatar = c.store.avatarById(p.avatar);
            list.add(obj("id", p.id, "name", p.name, "avatar", p.avatar, "path", avatar == null ? "" : c.url(avatar.path)));
        }
        return list;
    }

    /** The stand-in package of this version: 48 KB of text naming it (enough for a few progress steps). */
    static byte[] apk(int version) {
        StringBuilder text = new StringBuilder();
        while (text.length() < 48 * 1024) text.append("stand-in package, version ").append(version).append('\n');
        return text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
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
