package stubs.server;

import static stubs.server.Api.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's endpoints of the movie detail and the player: the detail with the profile's
 * continue-watching entry and My Box flag, the continue-watching and My Box updates, the playable source and
 * its subtitles, the device limit (login history), and the media itself: a tiny HLS stream, its WebVTT
 * subtitles and the seek preview pictures.
 */
final class PlayerApi {

    /** Every title plays the same stream: SEGMENTS segments of SEGMENT_SECONDS seconds. */
    static final int SEGMENTS = 6;
    static final int SEGMENT_SECONDS = 10;
    /** A user may be signed in on this many devices; one more and the player offers to log one out. */
    static final int DEVICE_LIMIT = 4;

    private PlayerApi() {
    }

    static void register(StubServer s) {
        // path ends with "/movieId/type/profileId"
        s.route("getMovieDetail", true, c -> {
            Store.Title t = c.store.titleById(c.tailInt(3));
            if (t == null) return obj("status", 0, "msg", "Movie not found");
            Store.Profile profile = c.store.profileOf(c.user, c.tailInt(1));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            return obj("status", 1, "data", detail(c, t, profile));
        });
        // action "set": the player stores the position of what it plays; "update" with status 0: the detail
        // screen takes the title off the list.
        s.route("updateContinueWatching", true, c -> {
            Store.Profile profile = c.store.profileOf(c.user, c.intParam("profileId"));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            int movieId = c.intParam("movieId");
            if (c.store.titleById(movieId) == null) return obj("status", 0, "msg", "Movie not found");
            Store.Watch watch = watchOf(profile, movieId);
            if ("set".equals(c.param("action"))) {
                if (watch == null) {
                    watch = new Store.Watch();
                    watch.movieId = movieId;
                }
                profile.continueWatching.remove(watch);
                profile.continueWatching.add(0, watch);
                watch.time = longParam(c, "time");
                watch.percent = longParam(c, "percent");
                watch.seasonId = intOrNull(c, "seasonId");
                watch.episodeId = intOrNull(c, "episodeId");
                watch.seasonNumber = intOrNull(c, "seasonNumber");
                watch.episodeNumber = intOrNull(c, "episodeNumber");
                return obj("status", 1, "msg", "Saved", "continueWatching", watchJson(profile, c.store.titleById(movieId), watch));
            }
            if (c.intParam("status") == 0 && watch != null) profile.continueWatching.remove(watch);
            return obj("status", 1, "msg", "Removed from continue watching");
        });
        s.route("updateMyBox", true, c -> {
            Store.Profile profile = c.store.profileOf(c.user, c.intParam("profileId"));
            if (profile == null) return obj("status", 0, "msg", "Profile not found");
            Integer movieId = c.intParam("movieId");
            if (c.store.titleById(movieId) == null) return obj("status", 0, "msg", "Movie not found");
            profile.myBox.remove(movieId);
            if ("add".equals(c.param("action"))) {
                profile.myBox.add(0, movieId);
                return obj("status", 1, "msg", "Added to My Box");
            }
            return obj("status", 1, "msg", "Removed from My Box");
        });
        // contentId is the movie's id (type 1) or the episode's id (type 2).
        s.route("getPlayableSource", true, c -> {
            if (c.intParam("userId") != c.user.id) return obj("status", 0, "msg", "User not found");
            int contentId = c.intParam("contentId");
            List<Object> urls = new ArrayList<>();
            urls.add(obj("url", c.url("/hls/" + contentId + "/index.m3u8"), "quality", 720));
            return obj("status", 1, "data", obj("urls", urls, "clusterName", "stand-in", "srvKey", "",
                    "previewPath", c.url("/previews/" + contentId), "totalPreviewImages", SEGMENTS * SEGMENT_SECONDS / 10));
        });
        // path ends with "/contentId"
        s.route("getSubtitle", true, c -> {
            String id = c.tail(1);
            List<Object> data = new ArrayList<>();
            data.add(obj("link", c.url("/hls/" + id + "/en.vtt"), "lang", "English", "lang_code", "en"));
            data.add(obj("link", c.url("/hls/" + id + "/es.vtt"), "lang", "Spanish", "lang_code", "es"));
            return obj("status", 1, "data", data);
        });
        // Device limit: status 2 when the user is signed in on more than DEVICE_LIMIT devices (setLoginHistory).
        s.route("getLoginHistory", true, c -> {
            int userId = c.intParam("userId");
            if (c.store.userById(userId) != c.user) return obj("status", 0, "msg", "User not found");
            return devicesOf(c.store, userId).size() > DEVICE_LIMIT
                    ? obj("status", 2, "msg", "This account is signed in on too many devices")
                    : obj("status", 1, "msg", "OK");
        });
        // Signs out logoutDeviceId, or (none given) the user's oldest sign-in on another device.
        s.route("logoutHistory", true, c -> {
            int userId = c.intParam("userId");
            if (c.store.userById(userId) != c.user) return obj("status", 0, "msg", "User not found");
            String own = c.param("deviceId");
            String other = c.params.get("logoutDeviceId");
            Store.Login out = null;
            for (Store.Login l : c.store.logins) {
                if (l.userId == userId && !own.equals(l.deviceId) && (other == null || other.equals(l.deviceId))) {
                    out = l;
                    break;
                }
            }
            if (out == null) return obj("status", 0, "msg", "No other device to log out");
            String deviceId = out.deviceId;
            c.store.logins.removeIf(l -> l.userId == userId && deviceId.equals(l.deviceId));
            c.store.devices.removeIf(d -> d.userId == userId && deviceId.equals(d.deviceId));
            return obj("status", 1, "msg", "Device logged out");
        });
        // The media: /hls/<id>/index.m3u8 (a VOD playlist), /hls/<id>/<n>.vtt (its segments), /hls/<id>/<lang>.vtt
        // (the side subtitles). The segments are WebVTT, so the stream plays without any decoder.
        s.route("hls", false, c -> {
            String id = c.tail(2);
            String file = c.tail(1);
            if (file.equals("index.m3u8")) return playlist().getBytes(StandardCharsets.UTF_8);
            if (file.equals("en.vtt")) return subtitles(id, "Subtitle").getBytes(StandardCharsets.UTF_8);
            if (file.equals("es.vtt")) return subtitles(id, "Subtitulo").getBytes(StandardCharsets.UTF_8);
            if (file.matches("[0-9]+\\.vtt")) {
                int n = Integer.parseInt(file.substring(0, file.length() - 4));
                if (n < SEGMENTS) return segment(id, n).getBytes(StandardCharsets.UTF_8);
            }
            throw new StubServer.HttpError(404, "no media " + file);
        });
        // The seek previews: /previews/<id>/preview-<nnn>.jpg, one picture every ten seconds (a plain PNG).
        s.route("previews", false, c -> StubServer.png(String.join("/", c.segments), 192, 108));
    }

    static String playlist() {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0; n < SEGMENTS; n++) m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(n).append(".vtt\n");
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Segment n: one cue naming the title and the time. */
    static String segment(String id, int n) {
        int from = n * SEGMENT_SECONDS;
        return "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:0,LOCAL:00:00:00.000\n\n" + time(from) + " --> " + time(from + SEGMENT_SECONDS)
                + "\nStand-in stream " + id + ", " + from + " s\n";
    }

    /** One cue every ten seconds over the whole stream. */
    static String subtitles(String id, String word) {
        StringBuilder vtt = new StringBuilder("WEBVTT\n\n");
        for (int from = 0; from < SEGMENTS * SEGMENT_SECONDS; from += 10) {
            vtt.append(time(from)).append(" --> ").append(time(from + 10)).append('\n')
                    .append(word).append(' ').append(id).append(", ").append(from).append(" s\n\n");
        }
        return vtt.toString();
    }

    static String time(int seconds) {
        return String.format("%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The detail as the app's MovieDetail reads it. */
    static Map<String, Object> detail(StubServer.Call c, Store.Title t, Store.Profile profile) {
        List<Object> genres = new ArrayList<>();
        for (Store.Genre g : c.store.genres) if (t.genres.contains(g.id)) genres.add(obj("id", g.id, "name", g.name));
        List<Object> countries = new ArrayList<>();
        for (Store.Country country : c.store.countries) if (t.countries.contains(country.id)) countries.add(obj("id", country.id, "english_name", country.englishName));
        List<Object> companies = new ArrayList<>();
        for (Store.Company company : c.store.companies) if (t.companies.contains(company.id)) companies.add(obj("id", company.id, "name", company.name));
        List<Object> casts = new ArrayList<>();
        for (Store.Person p : c.store.people) {
            if (t.cast.contains(p.id)) casts.add(obj("id", p.id, "name", p.name, "profile_path", c.url("/images/person/" + p.id + ".png"),
                    "birthday", p.birthday, "place_of_birth", p.placeOfBirth));
        }
        List<Object> seasons = null;
        if (t.type == 2) {
            seasons = new ArrayList<>();
            for (Store.Season season : t.seasons) {
                List<Object> episodes = new ArrayList<>();
                for (Store.Episode e : season.episodes) {
                    episodes.add(obj("season_id", season.id, "season_number", season.number, "season_name", season.name,
                            "air_date", e.airDate, "episode_id", e.id, "episode_name", e.name, "episode_number", e.number,
                            "episode_image", c.url("/images/episode/" + e.id + ".png"), "overview", e.overview));
                }
                seasons.add(obj("season_number", season.number, "episodes", episodes));
            }
        }
        // A movie plays as its own content id; a show's episodes carry theirs.
        return obj("genres", genres, "countries", countries, "companies", companies, "casts", casts,
                "continueWatch", watchJson(profile, t, watchOf(profile, t.id)), "isInMyBox", profile.myBox.contains(t.id),
                "episode_id", t.type == 2 ? null : t.id, "seasons", seasons);
    }

    /** The app's ContinueWatching; with no entry movie_id 0 (the app's "no record"). */
    static Map<String, Object> watchJson(Store.Profile profile, Store.Title t, Store.Watch w) {
        if (w == null) {
            return obj("profile_id", profile.id, "movie_id", 0, "movie_type", t.type, "episode_id", 0, "time", 0, "percent", 0, "status", 0);
        }
        return obj("profile_id", profile.id, "movie_id", w.movieId, "movie_type", t.type, "episode_id", w.episodeId == null ? 0 : w.episodeId,
                "time", w.time, "percent", w.percent, "status", 1, "season_number", w.seasonNumber,
                "episode_number", w.episodeNumber, "season_id", w.seasonId);
    }

    static Store.Watch watchOf(Store.Profile profile, int movieId) {
        for (Store.Watch w : profile.continueWatching) if (w.movieId == movieId) return w;
        return null;
    }

    /** The distinct devices the user signed in on. */
    static List<String> devicesOf(Store store, int userId) {
        List<String> devices = new ArrayList<>();
        for (Store.Login l : store.logins) if (l.userId == userId && !devices.contains(l.deviceId)) devices.add(l.deviceId);
        return devices;
    }

    static long longParam(StubServer.Call c, String key) {
        String v = c.params.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    static Integer intOrNull(StubServer.Call c, String key) {
        String v = c.params.get(key);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }
}
