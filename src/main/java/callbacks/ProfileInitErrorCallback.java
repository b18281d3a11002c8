/*
 * Reports a failed profile load with a fixed toast; the incoming message is cast to String but
 * never shown, so every failure shows the same text.
 */
package callbacks;

import app.common.AppUtilsKt;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileInitErrorCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ProfileInitErrorCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        String it = (String) p0;
        AppUtilsKt.showToast(activity, "Failed to init profile data", false);
        return Unit.INSTANCE;
    }
}
