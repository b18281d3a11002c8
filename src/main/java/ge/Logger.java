package ge;

/** logging.Logger under the name that this package's callers import. */
public final class Logger {
    public static void debug(String message) {
        logging.Logger.debug(message);
    }

    public static void error(String message) {
        logging.Logger.error(message);
    }

    public static void log(String message) {
        logging.Logger.log(message);
    }
}
