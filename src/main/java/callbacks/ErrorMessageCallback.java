package callbacks;

import core.Unit;
import functions.Function1;
import runtime.Checks;
import runtime.Lambda;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.common.AppUtilsKt;

public final class ErrorMessageCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ErrorMessageCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        // The message must be non-null; checkNotNull throws before any toast is shown.
        String message = (String) p0;
        Checks.checkNotNull(message);
        AppUtilsKt.showToast(this.activity, message, false);
        return Unit.INSTANCE;
    }
}
