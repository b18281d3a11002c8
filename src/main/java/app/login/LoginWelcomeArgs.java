/*
 * Holds the one boolean navigation argument for the welcome screen. It can be built directly or
 * read from a Bundle, and the flag defaults to false. Two instances are equal when their flags
 * match, and their hashes then match as well.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LoginWelcomeArgs implements NavArgs {
    public final boolean focusOnEmailLoginButton;

    public LoginWelcomeArgs() {
        this(false);
    }

    public LoginWelcomeArgs(boolean focusOnEmailLoginButton) {
        this.focusOnEmailLoginButton = focusOnEmailLoginButton;
    }

    public static final LoginWelcomeArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LoginWelcomeArgs.class.getClassLoader());
        // A missing key keeps false, the same value the no-arg constructor uses.
        boolean focusOnEmailLoginButton = false;
        if (bundle.containsKey("focusOnEmailLoginButton")) {
            // The key has to match the "focusOnEmailLoginButton" spelling used by whoever fills
            // the bundle, or the flag silently stays false.
            focusOnEmailLoginButton = bundle.getBoolean("focusOnEmailLoginButton");
        }
        return new LoginWelcomeArgs(focusOnEmailLoginButton);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginWelcomeArgs)) {
            return false;
        }
        return this.focusOnEmailLoginButton == ((LoginWelcomeArgs) obj).focusOnEmailLoginButton;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        boolean focusOnEmailLoginButton = this.focusOnEmailLoginButton;
        // true hashes to 1 and false to 0, so equal flags always give equal hashes, as equals
        // requires.
        int hash = focusOnEmailLoginButton ? 1 : 0;
        if (focusOnEmailLoginButton) {
            hash = 1;
        }
        return hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, this gives LoginWelcomeFragmentArgs(focusOnEmailLoginButton=true).
        return "LoginWelcomeFragmentArgs(focusOnEmailLoginButton="
                + this.focusOnEmailLoginButton
                + ")";
    }
}
