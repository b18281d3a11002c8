/*
 * Navigation argument holder for the account login screen with a single email value. fromBundle
 * reads it from a Bundle: a missing key gives "", and a key present with a null value raises
 * IllegalArgumentException. Equality and hashing depend only on email.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAccountFragmentArgs implements NavArgs {
    public final String email;

    /**
     * With no arguments, email defaults to the empty string, matching fromBundle's result for a
     * missing key.
     */
    public LoginAccountFragmentArgs() {
        this("");
    }

    public static final LoginAccountFragmentArgs fromBundle(Bundle bundle) {
        String email;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the Bundle before reading from it.
        bundle.setClassLoader(LoginAccountFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key, which takes the default, from a key explicitly
        // stored as null, which is rejected.
        if (bundle.containsKey("email")) {
            email = bundle.getString("email");
            if (email == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            email = "";
        }
        return new LoginAccountFragmentArgs(email);
    }

    @Override
    public final String toString() {
        return "LoginAccountFragmentArgs(email=" + this.email + ')';
    }

    public LoginAccountFragmentArgs(String email) {
        // Passing null throws NullPointerException, so email is never null once constructed.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginAccountFragmentArgs)) {
            return false;
        }
        LoginAccountFragmentArgs loginAccountFragmentArgs = (LoginAccountFragmentArgs) other;
        if (Intrinsics.areEqual(this.email, loginAccountFragmentArgs.email)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use only email.
        return this.email.hashCode();
    }
}
