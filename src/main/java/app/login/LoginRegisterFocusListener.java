/*
 * Tracks which register field has focus, with caseId picking the field. Cases 0 to 2 pass a fixed
 * key to both the mini keyboard and the fragment. Any other case clears the fragment's focused
 * field to "none" when its view gains focus. The fragment's miniKeyboard must be bound before
 * cases 0 to 2 fire.
 */
package app.login;

import android.view.View;

import com.symezo.project.premium.tv.ui.common.view.MiniKeyboardView;
import com.symezo.project.premium.tv.ui.login.LoginRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRegisterFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 is the email field, 1 the password field and 2 the referral code field; every other value
     * is the clear-focus case.
     */
    public final int caseId;
    public final LoginRegisterFragment fragment;

    public LoginRegisterFocusListener(LoginRegisterFragment loginRegisterFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = loginRegisterFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int caseId = this.caseId;
        LoginRegisterFragment loginRegisterFragment = this.fragment;
        switch (caseId) {
            case 0:
                int i2 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                MiniKeyboardView miniKeyboardView = loginRegisterFragment.miniKeyboard;
                // Cases 0 to 2 act on both gaining and losing focus, because hasFocus is not checked. The
                // keyboard target and the fragment's focused field get the same key string, so
                // change them together. Throws if miniKeyboard was never set.
                if (miniKeyboardView != null) {
                    miniKeyboardView.setFocusedElement("inputEmail");
                    loginRegisterFragment.updateFocusedField("inputEmail");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
            // Because both gaining and losing focus are handled, whichever focus event arrives
            // last sets the key, both on the keyboard and on the fragment.
            case 1:
                int i3 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                MiniKeyboardView miniKeyboardView2 = loginRegisterFragment.miniKeyboard;
                if (miniKeyboardView2 != null) {
                    miniKeyboardView2.setFocusedElement("inputPassword");
                    loginRegisterFragment.updateFocusedField("inputPassword");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
            case 2:
                int i4 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                MiniKeyboardView miniKeyboardView3 = loginRegisterFragment.miniKeyboard;
                if (miniKeyboardView3 != null) {
                    miniKeyboardView3.setFocusedElement("inputRefCode");
                    loginRegisterFragment.updateFocusedField("inputRefCode");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("miniKeyboard");
                    throw null;
                }
            // The default case only reacts to gaining focus. It sets the fragment's field to
            // "none" and leaves the keyboard's own target as it was, and losing focus does
            // nothing.
            default:
                int i5 = LoginRegisterFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(loginRegisterFragment, "this$0");
                if (hasFocus) {
                    loginRegisterFragment.updateFocusedField("none");
                    return;
                }
                return;
        }
    }
}
