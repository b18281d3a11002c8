/*
 * Holds process-wide mutable state in static fields: the access token, cursor navigation strings,
 * the active content screen, the selected profile, row indexes, locale, socket URL, a default IP
 * record and two values decoded at class load. The setters for cursor feature, cursor position and
 * active content screen write a debug log line before assigning, and setCursorFeature and
 * setCursorPosition only delegate to them. Every member is static.
 */
package app.common;

import app.security.Crypto;

import com.symezo.project.premium.tv.data.model.IPInfo;
import com.symezo.project.premium.tv.data.model.Profile;

import java.util.Locale;

import network.ApiClient;
import logging.Logger;

public final class AppState {

    /**
     * Null until assigned; TokenObserver sets it from the device token's getT() value.
     */
    public static String accessToken;

    /**
     * The cursor and screen strings start as empty strings rather than null, so their getters
     * never return null before the first set.
     */
    public static String cursorFeature = "";

    public static String cursorPosition = "";

    public static String cursorActivity = "";

    public static String activeContentScreen = "";

    /**
     * The profile chosen on the profile screen; the main, detail and player screens read it.
     */
    public static Profile selectedProfile;

    /**
     * Selected row of the home movie rows and of the history rows; 0 is the top row.
     */
    public static int movieFeatureIndex;

    public static int historyFeatureIndex;

    public static int getMovieFeatureIndex() {
        return movieFeatureIndex;
    }

    public static int getHistoryFeatureIndex() {
        return historyFeatureIndex;
    }

    /**
     * Read once when the class loads; a later change of the default locale does not update it.
     */
    public static Locale locale = Locale.getDefault();

    /**
     * Also computed once at class load, by ApiClient.socketUrl().
     */
    public static String socketUrl = ApiClient.socketUrl();

    public static IPInfo ipInfo = new IPInfo(
            "127.0.0.1",
            null,
            null,
            "N/A",
            null,
            null,
            null,
            null
    );

    /**
     * Final and assigned only in the static block below; if decode throws there, class
     * initialization fails and every later use of AppState fails too.
     */
    public static final String encryptedValueA;

    public static final String encryptedValueB;

    // Both values are decoded once when the class is loaded
    static {
        Crypto crypto = new Crypto();
        encryptedValueA = crypto.decode("naFYGfA1TgHePeg/dt1tRsxfa7ZFsCznqUlM+tGBIkA=");
        encryptedValueB = crypto.decode("TE6gmpazHY6BdnyRLua6CSYtFzDcLzHlrM1/thla54k=");
    }

    public static void setActiveContentScreen(String str) {
        // str must be non-null: String.concat throws on null, before the field is assigned.
        Logger.debug("CURRENT_ACTIVE_CONTENT_SCREEN: ".concat(str));
        activeContentScreen = str;
    }

    public static void setCursorCurrentFeature(String str) {
        Logger.debug("SET_CURSOR_CURRENT_FEATURE: ".concat(str));
        cursorFeature = str;
    }

    public static void setCursorCurrentPosition(String str) {
        Logger.debug("SET_CURSOR_CURRENT_POSITION: ".concat(str));
        cursorPosition = str;
    }

    /**
     * Accessors for MainActivity and the key handlers; cursorActivity holds the current activity.
     */
    public static String getCursorFeature() {
        return cursorFeature;
    }

    public static String getCursorPosition() {
        return cursorPosition;
    }

    public static String getCursorCurrentActivity() {
        return cursorActivity;
    }

    public static String getActiveContentScreen() {
        return activeContentScreen;
    }

    public static void setCursorCurrentActivity(String str) {
        // Unlike the other setters, this one writes no log line.
        cursorActivity = str;
    }

    public static void setCursorFeature(String str) {
        setCursorCurrentFeature(str);
    }

    public static void setCursorPosition(String str) {
        setCursorCurrentPosition(str);
    }
}
