/*
 * Blurs a login PIN screen's container when run, on Android 12 (API 31, S) and newer, and returns
 * without changes on older versions.
 */
package app.login;

import android.content.Context;
import android.widget.FrameLayout;

import com.symezo.project.premium.tv.ui.login.LoginPinFragment;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;

/**
 * The first FrameLayout given to the constructor is ignored, and only the second one is blurred.
 */
public final class LoginPinBlurTask implements Runnable {
    public final LoginPinFragment fragment;
    public final FrameLayout container;

    public LoginPinBlurTask(
            FrameLayout unusedView, LoginPinFragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // requireContext runs before the version check, so an unattached fragment makes this throw
        // even where the blur would be skipped.
        Context context = fragment.requireContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        // Blurs the container (radius 5 dp); before Android 12 the background stays sharp.
        float radius = 5 * context.getResources().getDisplayMetrics().density;
        // CLAMP repeats the edge pixels beyond the bounds, so the blurred edges do not fade to
        // transparent.
        container.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
    }
}
