package app.common;

/** logging.Logger under the name that this package's callers import. */
public final class Logger {
    public static void d(String message) {
        logging.Logger.d(message);
    }

    public static void e(String message) {
        logging.Logger.e(message);
    }

    public static void e(String message, Throwable throwable) {
        logging.Logger.e(message, throwable);
    }
}
