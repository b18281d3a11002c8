/*
 * Both methods return their argument unchanged, so a caller gets back exactly the string it
 * passed, null included.
 */
package security;

/**
 * Stand-in for the app's string decoder: it decodes nothing and returns its argument unchanged,
 * so the opaque texts are sent to the server as they are.
 */
public final class Crypto {

    public String decrypt(String value) {
        return value;
    }

    public String decode(String value) {
        return value;
    }
}
