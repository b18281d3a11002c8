package stubs.server;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: read from data.json (beside this class, from the class path or from the file),
 * then held and changed in memory. Field names are the data file's keys.
 */
public final class Store {

    public static final class Config {
        public int latestVersion;
        public List<String> deprecatedVersions = new ArrayList<>();
        public Update update;
    }

    public static final class Update {
        public String message;
        public boolean isForce;
        /** A path on this server (or a full URL). */
        public String downloadUrl;
    }

    public static final class IpInfo {
        public String hostname, city, country, region, org, postal, timezone;
    }

    public static final class Genre {
        public int id;
        public String name;
    }

    public static final class Avatar {
        public int id;
        /** A path on this server. */
        public String path;
    }

    public static final class User {
        public int id;
        public String name, email, password, vipEnd, referralCode;
        public boolean isPremium;
        public List<Profile> profiles = new ArrayList<>();
    }

    public static final class Profile {
        public int id;
        public String name;
        public int avatar;
        /** Title ids in the profile's My Box, newest first. */
        public List<Integer> myBox = new ArrayList<>();
        /** The profile's continue-watching entries, most recent first. */
        public List<Watch> continueWatching = new ArrayList<>();
    }

    /** One continue-watching entry of a profile. */
    public static final class Watch {
        public int movieId;
        public long time, percent;
        public Integer seasonId, episodeId, seasonNumber, episodeNumber;
    }

    /** A signed-in device; its token is what the app sends with each request. */
    public static final class Device {
        public String token, deviceId, name;
        public int userId;
    }

    /** A device on which a user signed in (setLoginHistory). */
    public static final class Login {
        public int userId;
        public String deviceId, model, country, manufacturer, osVersion, platform, ip;
    }

    public static final class Person {
        public int id;
        public String name, birthday, placeOfBirth;
    }

    public static final class Company {
        public int id;
        public String name;
    }

    public static final class Country {
        public int id;
        public String englishName;
    }

    /** A movie (type 1) or a TV show (type 2, with seasons). Posters and backdrops are /images/poster|backdrop/<id>.png. */
    public static final class Title {
        public int id, type, runtime;
        public String title, overview, imdbRating, releaseDate, language;
        public List<Integer> genres = new ArrayList<>(), cast = new ArrayList<>(), companies = new ArrayList<>(),
                countries = new ArrayList<>();
        /** Named lists the title is on: "trending", "spotlight". */
        public List<String> lists = new ArrayList<>();
        public List<Season> seasons = new ArrayList<>();
    }

    public static final class Season {
        public int id, number;
        public String name;
        public List<Episode> episodes = new ArrayList<>();
    }

    public static final class Episode {
        public int id, number;
        public String name, airDate, overview;
    }

    public Config config;
    public IpInfo ipInfo;
    public List<Genre> genres = new ArrayList<>();
    public List<Avatar> avatars = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    /** The recorded sign-ins (setLoginHistory), oldest first. */
    public List<Login> logins = new ArrayList<>();
    public List<Person> people = new ArrayList<>();
    public List<Company> companies = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    public List<Title> titles = new ArrayList<>();
    /** PINs confirmed from another device (the PIN login), each with the user who confirmed it. */
    public Map<String, Integer> pins = new HashMap<>();
    /** The user last signed in from each address, until that device announces itself (announceDevice). */
    public Map<String, Integer> signIns = new HashMap<>();

    /** A fresh copy of the data file. */
    public static Store load() {
        try (InputStream in = open()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in's data.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Store.class.getResourceAsStream("data.json");
        return in != null ? in : new FileInputStream("stubs/server/stubs/server/data.json");
    }

    public User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The user with this email (any letter case), or null. */
    public User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user signed in with this token, or null. */
    public User userByToken(String token) {
        if (token == null) return null;
        for (Device d : devices) if (token.equals(d.token)) return userById(d.userId);
        return null;
    }

    public Title titleById(int id) {
        for (Title t : titles) if (t.id == id) return t;
        return null;
    }

    /** The profile of this user with this id, or null. */
    public Profile profileOf(User user, int profileId) {
        if (user == null) return null;
        for (Profile p : user.profiles) if (p.id == profileId) return p;
        return null;
    }

    public Avatar avatarById(int id) {
        for (Avatar a : avatars) if (a.id == id) return a;
        return null;
    }
}
