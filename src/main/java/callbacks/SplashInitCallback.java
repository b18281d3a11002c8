/*
 * Ignores its argument and asks the splash view model to load the init data from the API.
 */
package callbacks;

import com.symezo.project.premium.tv.ui.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashInitCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public SplashInitCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        activity.getSplashViewModel().appInitDataFromApi();
        return Unit.INSTANCE;
    }
}
