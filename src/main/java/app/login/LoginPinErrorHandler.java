/*
 * Hides the PIN fragment's message view with a fade-out when called as a one-argument Kotlin
 * function, and returns Unit.
 */
package app.login;

import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginPinErrorHandler extends Lambda implements Function1 {
    public final LoginPinFragment fragment;

    public LoginPinErrorHandler(LoginPinFragment loginPinFragment) {
        super(1);
        fragment = loginPinFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        LoginPinFragment loginPinFragment = fragment;
        ViewGroup messageView = loginPinFragment.contentMessageView;
        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
            throw null;
        }
        // beginDelayedTransition must run before the visibility change, so the framework records
        // the current state and animates the switch to GONE as a fade-out.
        TransitionManager.beginDelayedTransition(messageView, new Fade(Fade.OUT));
        // The field is read again rather than reusing messageView, and both reads throw Kotlin's
        // uninitialized-property error if the view was never bound.
        View messageView2 = loginPinFragment.contentMessageView;
        if (messageView2 != null) {
            messageView2.setVisibility(View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
        throw null;
    }
}
