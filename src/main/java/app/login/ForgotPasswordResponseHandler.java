/*
 * Handles the forgot-password API result. A successful result shows the server's message with the
 * toast flag set to true. Every result that gets past the message check hides the progress bar. An
 * unsuccessful result shows no message here and only clears the bar.
 */
package app.login;

import android.content.Context;
import android.view.View;

import com.symezo.project.premium.tv.data.model.GeneralResponseAPI;
import com.symezo.project.premium.tv.ui.login.LoginForgotPasswordFragment;

import app.common.AppUtilsKt;
import app.network.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordResponseHandler extends Lambda implements Function1 {
    public final LoginForgotPasswordFragment fragment;

    public ForgotPasswordResponseHandler(LoginForgotPasswordFragment loginForgotPasswordFragment) {
        super(1);
        this.fragment = loginForgotPasswordFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String msg;
        boolean isSuccessful = ((ApiResult) obj).isSuccessful();
        LoginForgotPasswordFragment loginForgotPasswordFragment = this.fragment;
        if (isSuccessful) {
            Context context = loginForgotPasswordFragment.requireContext();
            GeneralResponseAPI generalResponseAPI = (GeneralResponseAPI) ((ApiResult) obj).data;
            if (generalResponseAPI != null) {
                msg = generalResponseAPI.getMsg();
            } else {
                msg = null;
            }
            // A successful result with a null body or null message throws here, leaving the
            // progress bar visible.
            Intrinsics.checkNotNull(msg);
            AppUtilsKt.showToast(context, msg, true);
        }
        // Runs after both outcomes, which re-opens ForgotPasswordClickListener's guard for the
        // next request.
        View progressBar = loginForgotPasswordFragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityIndicator");
        throw null;
    }
}
