/*
 * Receives an error message from the forgot-password flow, shows it as a short toast, and hides
 * the progress bar. Hiding the bar reverses the VISIBLE state set by ForgotPasswordClickListener,
 * so the user can submit again.
 */
package app.login;

import android.content.Context;
import android.view.View;

import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordErrorHandler extends Lambda implements Function1 {
    public final LoginForgotPasswordFragment fragment;

    public ForgotPasswordErrorHandler(LoginForgotPasswordFragment loginForgotPasswordFragment) {
        super(1);
        this.fragment = loginForgotPasswordFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginForgotPasswordFragment loginForgotPasswordFragment = this.fragment;
        Context context = loginForgotPasswordFragment.requireContext();
        // A null message throws NullPointerException before the toast, and the progress bar then
        // stays visible, which blocks further submits.
        Intrinsics.checkNotNull(str);
        AppUtilsKt.showToast(context, str, false);
        View progressBar = loginForgotPasswordFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        // Reached only if the progress bar view was never bound.
        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
        throw null;
    }
}
