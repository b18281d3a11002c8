package app.log;

/** logging.Logger under the name that this package's callers import. */
public final class Logger {
    public static void debug(String message) {
        logging.Logger.debug(message);
    }
}
