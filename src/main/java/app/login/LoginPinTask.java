package app.login;

import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * Runs on the UI thread for the PIN screen: caseId 0 fades the PIN fragment's message view in or
 * out (target is the LoginPinFragment).
 */
public final class LoginPinTask implements Runnable {
    public final int caseId;
    public final Object target;
    public final boolean flag;

    public LoginPinTask(int caseId, Object o, boolean z) {
        this.caseId = caseId;
        this.target = o;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseId) {
            case 0: {
                LoginPinFragment fragment = (LoginPinFragment) target;
                int state = LoginPinFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewGroup viewGroup = fragment.contentMessageView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                // The transition starts before the visibility change so that the change is
                // animated.
                TransitionManager.beginDelayedTransition(viewGroup, new Fade(1));
                View view = fragment.contentMessageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                // flag true shows the view (0 is VISIBLE); false removes it from layout (8 is
                // GONE).
                view.setVisibility(!this.flag ? 8 : 0);
                return;
            }
            default:
                // Only case 0 is used by this app.
                throw new IllegalArgumentException("Unknown case " + caseId);
        }
    }
}
