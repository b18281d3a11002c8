/*
 * Focus listener for the account login screen. Type selects the widget: 0 is the forgot-password
 * text, 1 and 2 are widgets that only report "none", 3 is the email input, and any other value is
 * the password input. Cases 0 to 2 update the fragment only on gaining focus. Case 3 and the
 * default case ignore hasFocus and run on both gain and loss. Those two keep the mini keyboard's
 * focused element and the fragment's focused field naming the same input.
 */
package app.login;

import android.view.View;
import android.widget.TextView;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;
import com.symezo.project.premium.tv.ui.login.LoginAccountFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAccountFocusListener implements android.view.View.OnFocusChangeListener {
    // Selects which of the listener behaviours below this instance runs.
    public final int type;
    /**
     * Supplies the forgot-password text, the keyboard and the updateFocusedField state for every
     * branch.
     */
    public final LoginAccountFragment fragment;

    public LoginAccountFocusListener(LoginAccountFragment loginAccountFragment, int type) {
        this.type = type;
        this.fragment = loginAccountFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        LoginAccountFragment loginAccountFragment = this.fragment;
        switch (type) {
            case 0:
                int i2 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                TextView forgotPasswordButton = loginAccountFragment.forgotPasswordButton;
                if (forgotPasswordButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonForgotPassword");
                    throw null;
                }
                // The colour changes on both gain and loss: white while focused, text_inactive
                // otherwise.
                forgotPasswordButton.setTextColor(ContextCompat.getColor(loginAccountFragment.requireContext(), hasFocus ? R.color.white : R.color.text_inactive));
                if (hasFocus) {
                    loginAccountFragment.updateFocusedField("none");
                    return;
                }
                return;
            case 1:
                int i3 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                // Cases 1 and 2 behave identically: losing focus does nothing.
                if (hasFocus) {
                    loginAccountFragment.updateFocusedField("none");
                    return;
                }
                return;
            case 2:
                int i4 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                if (hasFocus) {
                    loginAccountFragment.updateFocusedField("none");
                    return;
                }
                return;
            // Runs without checking hasFocus, so losing focus also re-targets the keyboard and the
            // fragment to inputEmail.
            case 3:
                int i5 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                MiniKeyboardView emailKeyboard = loginAccountFragment.keyboardView;
                if (emailKeyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                // The keyboard is told which input its keys type into; the fragment's focused
                // field is then set to the same name.
                emailKeyboard.setFocusedElement("inputEmail");
                loginAccountFragment.updateFocusedField("inputEmail");
                return;
            default:
                int i6 = LoginAccountFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(loginAccountFragment, "this$0");
                // Like case 3 but for the password input, and also applied on loss of focus.
                MiniKeyboardView passwordKeyboard = loginAccountFragment.keyboardView;
                if (passwordKeyboard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
                passwordKeyboard.setFocusedElement("inputPassword");
                loginAccountFragment.updateFocusedField("inputPassword");
                return;
        }
    }
}
