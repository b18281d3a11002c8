/*
 * decode returns the string it is given, with no change.
 */
package app.security;

/**
 * Stand-in for the app's string decoder: it decodes nothing and returns its argument unchanged.
 */
public final class Crypto {

    public String decode(String value) {
        return value;
    }
}
