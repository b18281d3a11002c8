package app.login;

import android.content.Context;
import android.widget.FrameLayout;

import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import decoration.ToastBuilder;

/**
 * The first FrameLayout given to the constructor is ignored, and only the second one is styled.
 */
public final class LoginPinDialogTask implements Runnable {
    public final LoginPinFragment fragment;
    public final FrameLayout container;

    public LoginPinDialogTask(
            FrameLayout frameLayout, LoginPinFragment loginPinFragment, FrameLayout frameLayout2) {
        this.fragment = loginPinFragment;
        this.container = frameLayout2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = fragment.requireContext();
        int i = ToastBuilder.DEFAULT_LEVEL;
        ToastBuilder.ToastConfig config = new ToastBuilder.ToastConfig(context);
        // Level 5 replaces the ToastBuilder default before the config is applied to the container.
        config.params.level = 5;
        config.enabled = true;
        config.applyTo(container);
    }
}
