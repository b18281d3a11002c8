/*
 * Handles the app-config API result on the splash screen by either offering an update dialog or
 * continuing startup with the user and init-data loads. The dialog appears only for a successful
 * result with status 1 whose latest version is above 1002; every other outcome goes straight to
 * getUser and appInitDataFromApi. While the dialog is shown, startup waits for a button: the
 * positive one goes to ConfigUpdateClickListener and the negative one to
 * SplashDialogClickListener.
 */
package callbacks;

import android.app.AlertDialog;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.AppConfig;
import com.symezo.project.premium.tv.data.model.AppConfigAPIResponse;
import com.symezo.project.premium.tv.ui.splash.SplashActivity;

import app.network.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppConfigResponseHandler extends Lambda implements Function1 {
    public final SplashActivity activity;

    public AppConfigResponseHandler(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        AlertDialog.Builder builder;
        ApiResult response = (ApiResult<AppConfigAPIResponse>) p0;
        boolean success = response.isSuccess();
        SplashActivity activity = this.activity;
        if (success) {
            AppConfigAPIResponse data = (AppConfigAPIResponse) response.data;
            int stats = 0;
            if (data != null) {
                // Any status other than 1, and a null body, leave stats at 0 and skip the update
                // check.
                if (data.getStatus() == 1) {
                    stats = 1;
                }
            }
            AppConfig appConfigs = null;
            if (stats != 0) {
                if (data != null) {
                    appConfigs = data.getConfigs();
                }
                // With status 1 the configs must be present; a null configs object throws here.
                Intrinsics.checkNotNull(appConfigs);
                boolean isForced = appConfigs.getUpdate().isForce();
                AppConfig appConfigs1 = null;
                if (data != null) {
                    appConfigs1 = data.getConfigs();
                }
                Intrinsics.checkNotNull(appConfigs1);
                AppConfig configs = appConfigs1;
                int newVersion = configs.getLatestVersion();
                // Offer an update when the server reports a newer version.
                if (1002 < newVersion) {
                    builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Update available!!!");
                    if (data != null) {
                        appConfigs = data.getConfigs();
                    }
                    Intrinsics.checkNotNull(appConfigs);
                    builder.setMessage(appConfigs.getUpdate().getMessage());
                    builder.setPositiveButton(activity.getString(R.string.allow_install_update), new ConfigUpdateClickListener(activity, response));
                    // For a forced update only the install button is offered, and
                    // setCancelable(false) stops back from dismissing the dialog, so the user
                    // cannot skip it; otherwise the reject button resumes startup through index 2.
                    if (!isForced) {
                        builder.setNegativeButton(activity.getString(R.string.reject_install_update), new SplashDialogClickListener(activity, 2));
                    }
                    builder.setCancelable(false);
                    builder.show();
                    // Returns without loading the user or init data; the reject button's listener
                    // runs those loads.
                    return Unit.INSTANCE;
                }
                activity.getUserViewModel().getUser(activity);
                activity.getSplashViewModel().appInitDataFromApi();
            } else {
                activity.getUserViewModel().getUser(activity);
                activity.getSplashViewModel().appInitDataFromApi();
            }
        } else {
            activity.getUserViewModel().getUser(activity);
            activity.getSplashViewModel().appInitDataFromApi();
        }
        return Unit.INSTANCE;
    }
}
