package callbacks;

import core.Unit;
import functions.Function1;
import runtime.Lambda;
import app.common.AppUtilsKt;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;


public final class ProfileInitErrorCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ProfileInitErrorCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        String it = (String) p0;
        // The error string is ignored; the same fixed message is always shown.
        AppUtilsKt.showToast(activity, "Failed to init profile data", false);
        return Unit.INSTANCE;
    }
}
