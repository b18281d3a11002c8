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
    public final boolean visible;

    public LoginPinTask(int caseId, Object target, boolean visible) {
        this.caseId = caseId;
        this.target = target;
        this.visible = visible;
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
                TransitionManager.beginDelayedTransition(viewGroup, new Fade(Fade.IN));
                View view = fragment.contentMessageView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentMessageView");
                    throw null;
                }
                // visible true shows the view (0 is VISIBLE); false removes it from layout (8 is
                // GONE).
                view.setVisibility(!this.visible ? View.GONE : View.VISIBLE);
                return;
            }
            default:
                // Only case 0 is used by this app.
                throw new IllegalArgumentException("Unknown case " + caseId);
        }
    }
}
