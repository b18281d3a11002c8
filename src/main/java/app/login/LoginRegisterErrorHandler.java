/*
 * Shows a registration error string as a toast and hides the activity indicator, which lets
 * LoginRegisterClickListener send again, since it only submits while the indicator is not visible.
 */
package app.login;

import android.content.Context;

import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginRegisterErrorHandler extends Lambda implements Function1 {
    public final LoginRegisterFragment fragment;

    public LoginRegisterErrorHandler(LoginRegisterFragment loginRegisterFragment) {
        super(1);
        fragment = loginRegisterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginRegisterFragment loginRegisterFragment = fragment;
        Context context = loginRegisterFragment.requireContext();
        // A null message throws here, before the toast, and the indicator stays visible.
        Intrinsics.checkNotNull(str);
        AppUtilsKt.showToast(context, str, false);
        loginRegisterFragment.setActivityIndicatorVisible(false);
        return Unit.INSTANCE;
    }
}
