/*
 * Shows the received message as a toast on the splash activity.
 */
package callbacks;

import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ErrorMessageCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        String message = (String) p0;
        // A null message throws here, so no toast is shown; the argument must be a String or the
        // cast above fails.
        Intrinsics.checkNotNull(message);
        AppUtilsKt.showToast(this.activity, message, false);
        return Unit.INSTANCE;
    }
}
