/*
 * Receives a login error message, shows it as a short toast, and turns off the activity indicator
 * that LoginAccountClickListener turned on before the request.
 */
package app.login;

import android.content.Context;

import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginAccountErrorHandler extends Lambda implements Function1 {
    public final LoginAccountFragment fragment;

    public LoginAccountErrorHandler(LoginAccountFragment loginAccountFragment) {
        super(1);
        this.fragment = loginAccountFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginAccountFragment loginAccountFragment = this.fragment;
        Context context = loginAccountFragment.requireContext();
        // A null message throws NullPointerException here, so the indicator is never turned off.
        Intrinsics.checkNotNull(str);
        AppUtilsKt.showToast(context, str, false);
        loginAccountFragment.setActivityIndicatorVisible(false);
        return Unit.INSTANCE;
    }
}
