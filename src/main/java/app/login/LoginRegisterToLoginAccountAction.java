/*
 * Describes navigation from the register screen to the account login screen. It carries one email
 * argument, and the action id is the same for every instance. Value equality lets two instances
 * with the same email compare equal.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.doubleeight.doublethree.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRegisterToLoginAccountAction implements NavDirections {
    public final String email;
    public final int actionId;

    /**
     * The no-arg form passes an empty email, which gives the same bundle that case 0 of
     * LoginRegisterClickListener builds by hand.
     */
    public LoginRegisterToLoginAccountAction() {
        this("");
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller can change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("email", this.email);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    public LoginRegisterToLoginAccountAction(
            String email) {
        // A null email is rejected with an exception, so getArguments and hashCode can rely on
        // email being non-null.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.actionId = R.id.loginRegisterFragmentToLoginAccountFragment;
    }

    @Override // java.lang.Object
    public final String toString() {
        // String.join adds no separator, so the email "a@b" gives
        // LoginRegisterFragmentToLoginAccountFragment(email=a@b).
        return String.join("",
                new StringBuilder("LoginRegisterFragmentToLoginAccountFragment(email="),
                this.email,
                ")");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRegisterToLoginAccountAction)) {
            return false;
        }
        LoginRegisterToLoginAccountAction loginRegisterToLoginAccountAction =
                (LoginRegisterToLoginAccountAction) obj;
        // Equality and hash use only email, because actionId is the same for every instance.
        if (!Intrinsics.areEqual(this.email, loginRegisterToLoginAccountAction.email)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.email.hashCode();
    }
}
