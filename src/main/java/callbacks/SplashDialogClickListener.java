/*
 * One listener class serves several splash dialog buttons: the index given at construction picks
 * the action, and the which argument is ignored. Index 0 starts the update download from
 * activity.appConfig, which ConfigUpdateClickListener stores, and throws if it was never set.
 * Index 1 and any other index, such as the 2 used for the reject button, load the user through
 * activityRef and then the init data.
 */
package callbacks;

import android.content.DialogInterface;

import com.symezo.project.premium.tv.data.model.AppConfig;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        SplashActivity activity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppConfig appConfig = activity.appConfig;
                if (appConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appConfigsData");
                    throw null;
                }
                activity.startUpdateDownload(appConfig);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getUserViewModel().getUser(activity.activityRef);
                activity.getSplashViewModel().appInitDataFromApi();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getUserViewModel().getUser(activity.activityRef);
                activity.getSplashViewModel().appInitDataFromApi();
        }
    }
}
