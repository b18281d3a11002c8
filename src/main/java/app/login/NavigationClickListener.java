/*
 * Click listener that moves between screens of the login navigation graph. Type selects the route:
 * 0 goes from account to forgot password, 1 from account to welcome, 2 from forgot password to
 * account, 3 from welcome to PIN, and any other value from welcome to account. The NavController
 * is looked up from the stored view, not from the clicked one.
 */
package app.login;

import android.os.Bundle;
import android.view.View;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;
import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;
import com.symezo.project.premium.tv.ui.login.LoginWelcomeFragment;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    // Selects which navigation action this instance runs.
    public final int type;
    /**
     * Used only to look up the NavController, so it must sit inside a navigation host's view tree
     * when clicked.
     */
    public final View view;

    public NavigationClickListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        View rootView = this.view;
        switch (type) {
            case 0:
                int i2 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(rootView, "$view");
                Navigation.findNavController(rootView).navigate(R.id.loginAccountFragmentToLoginForgotPasswordFragment, null);
                return;
            case 1:
                int i3 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(rootView, "$view");
                NavController navController = Navigation.findNavController(rootView);
                Bundle bundle = new Bundle();
                // True on this route, whereas ActionClickListener's PIN-to-welcome route passes
                // false.
                bundle.putBoolean("focusOnEmailLoginButton", true);
                navController.navigate(R.id.loginAccountFragmentToLoginWelcomeFragment, bundle);
                return;
            case 2:
                int i4 = LoginForgotPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rootView, "$view");
                // Navigates without arguments, so no email is handed to the account screen on this
                // route.
                Navigation.findNavController(rootView).navigate(R.id.loginForgotPasswordFragmentToLoginAccountFragment, null);
                return;
            case 3:
                int i5 = LoginWelcomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootView, "$this_with");
                Navigation.findNavController(rootView).navigate(R.id.loginWelcomeFragmentToLoginPinFragment, null);
                return;
            // Every type other than 0 to 3 lands here.
            default:
                int i6 = LoginWelcomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(rootView, "$this_with");
                Navigation.findNavController(rootView).navigate(R.id.loginWelcomeFragmentToLoginAccountFragment, null);
                return;
        }
    }
}
