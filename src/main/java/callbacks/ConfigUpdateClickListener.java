/*
 * Install button of the update dialog. It re-reads the configs from the API result captured when
 * the dialog was built, stores them in the activity's appConfig field and starts the update
 * download with them. Storing them first lets SplashDialogClickListener index 0 restart the
 * download from appConfig; a null body or null configs throws before either step.
 */
package callbacks;

import android.content.DialogInterface;

import com.symezo.project.premium.tv.data.model.AppConfig;
import com.symezo.project.premium.tv.data.model.AppConfigAPIResponse;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.network.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final ApiResult response;

    public ConfigUpdateClickListener(SplashActivity activity, ApiResult response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Object obj = this.response.data;
        Intrinsics.checkNotNull(obj);
        AppConfig appConfig = ((AppConfigAPIResponse) obj).getConfigs();
        Intrinsics.checkNotNull(appConfig);
        splashActivity.appConfig = appConfig;
        splashActivity.startUpdateDownload(appConfig);
    }
}
