package ge;

/** logging.Logger under the short names that the decompiled code calls. */
public final class a_2 {
    public static void a(String message) {
        logging.Logger.error(message);
    }

    public static void b(String message) {
        logging.Logger.debug(message);
    }
}
