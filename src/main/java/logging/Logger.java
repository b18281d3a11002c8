package logging;

import android.util.Log;

/**
 * The app's one logger: every message goes to android.util.Log under the tag "TV".
 */
public final class Logger {

    private static final String TAG = "TV";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * args are format arguments for message; an empty array logs message as it is.
     */
    public static void error(String message, Object[] args, Throwable throwable) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args), throwable);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
