package app.login;

import core.Unit;
import functions.Function1;
import runtime.Checks;
import runtime.Lambda;
import android.content.Context;

import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;

import app.common.AppUtilsKt;

/**
 * Error callback for login. It shows the given message and hides the activity indicator. A null
 * message throws at the check, before the toast or the indicator change.
 */
public final class LoginAccountErrorHandler extends Lambda implements Function1 {
    public final LoginAccountFragment fragment;

    public LoginAccountErrorHandler(LoginAccountFragment loginAccountFragment) {
        super(1);
        this.fragment = loginAccountFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginAccountFragment loginAccountFragment = this.fragment;
        Context requireContext = loginAccountFragment.requireContext();
        Checks.checkNotNull(str);
        AppUtilsKt.showToast(requireContext, str, false);
        loginAccountFragment.setActivityIndicatorVisible(false);
        return Unit.INSTANCE;
    }
}
