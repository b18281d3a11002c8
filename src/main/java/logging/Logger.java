/*
 * Static wrappers around android.util.Log that share one fixed tag, so all messages can be
 * filtered together. The private constructor keeps the class from being instantiated.
 */
package logging;

import android.util.Log;

/**
 * The app's one logger: every message goes to android.util.Log under the tag "TV".
 */
public final class Logger {

    private static final String TAG = "TV";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * args are format arguments for message; an empty array logs message as it is.
     */
    public static void error(String message, Object[] args, Throwable throwable) {
        // Formatting only when args is non-empty lets a message with a literal '%' pass through as
        // written; String.format could throw on such a message.
        Log.e(TAG, args.length == 0 ? message : String.format(message, args), throwable);
    }

    /**
     * Plain string concatenation: concat("id=", 7) gives "id=7", and a null value gives "id=null".
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
