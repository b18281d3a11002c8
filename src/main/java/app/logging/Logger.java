package app.logging;

/** logging.Logger under the name that this package's callers import. */
public final class Logger {
    public static void debug(String message) {
        logging.Logger.debug(message);
    }

    public static void error(String message) {
        logging.Logger.error(message);
    }

    public static void info(String message) {
        logging.Logger.info(message);
    }

    public static void log(String message) {
        logging.Logger.log(message);
    }

    public static void warn(String message) {
        logging.Logger.warn(message);
    }
}
