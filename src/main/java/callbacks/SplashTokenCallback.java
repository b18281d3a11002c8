/*
 * Reacts to the device token: a token is stored as the process-wide AppState.accessToken and then
 * the app configs are requested, while a null token skips the configs and moves on from the splash
 * at once.
 */
package callbacks;

import com.symezo.project.premium.tv.data.model.DeviceToken;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.common.AppState;
import app.splash.SplashViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashTokenCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public SplashTokenCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        DeviceToken token = (DeviceToken) p0;
        SplashActivity activity = this.activity;
        if (token != null) {
            AppState.accessToken = token.getT();
            SplashViewModel splashViewModel = activity.getSplashViewModel();
            splashViewModel.getAppConfigs();
        } else {
            SplashActivity.navigateAfterSplash(activity);
        }
        return Unit.INSTANCE;
    }
}
