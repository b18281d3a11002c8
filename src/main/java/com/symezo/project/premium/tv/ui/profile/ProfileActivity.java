/*
 * Hosts the profile screen. On creation it records a login-history entry for this device through
 * DeviceViewModel, and asks that view model for a token when no access token is stored. It then
 * schedules the hourly PushTrendingChannelWorker under a unique name. The two steps sit in
 * separate try blocks, so a failure in the login step still lets the work schedule go ahead.
 */
package com.symezo.project.premium.tv.ui.profile;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import logging.Logger;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import com.symezo.project.premium.tv.service.PushTrendingChannelWorker;

import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.common.AppState;
import app.util.ViewModelUtils;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.SetLoginHistoryKt;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.User;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileActivity extends FragmentActivity {

    /**
     * Creates the DeviceViewModel lazily on its first getValue and reuses it afterwards. The
     * store, factory and creation extras all come from this activity, so the instance survives
     * rotation.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this),
            new ActivityCreationExtrasProvider(this)
    );

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.profile_activity);
        try {
            // The first access creates the view model, so this needs a fully built activity; it
            // runs after super.onCreate for that reason.
            DeviceViewModel deviceViewModel = (DeviceViewModel) viewModel.getValue();

            ContentResolver contentResolver = getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");

            String model = Build.MODEL;
            String country = AppState.ipInfo.getCountry();
            String manufacturer = Build.MANUFACTURER;
            String osVersion = String.valueOf(Build.VERSION.SDK_INT);
            final String brand = "Android";
            User user = ViewModelUtils.currentUser;
            // Throws if no user is signed in. The catch below only logs this, so login history is
            // skipped and the token request is never reached.
            Intrinsics.checkNotNull(user);
            final int id = user.getId();
            String ip = AppState.ipInfo.getIp();

            SetLoginHistoryKt.setLoginHistory(deviceViewModel, contentResolver, model, country, manufacturer, osVersion, brand, id, ip);
            Logger.debug("Profile setLoginDevice");

            String accessToken = AppState.accessToken;
            // A null token and an empty string are treated alike: either one triggers a token
            // request.
            if (accessToken == null || accessToken.length() == 0) {
                ((DeviceViewModel) viewModel.getValue()).getToken(this);
                Logger.debug("Profile Token is empty");
            } else {
                Logger.debug("Profile Token is not empty");
            }
        } catch (Exception exception) {
            // Any failure in the block above is logged and swallowed, so the activity still shows
            // its layout and goes on to schedule the worker.
            Logger.error(Logger.concat("setLoginDevice: ", exception), new Object[0], exception);
        }


        try {
            // The worker only runs while a network connection is available.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            TimeUnit unit = TimeUnit.HOURS;
            // A period of 1 with TimeUnit.HOURS asks WorkManager to run the worker about once an
            // hour.
            PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(PushTrendingChannelWorker.class, 1, unit);
            requestBuilder.setConstraints(constraints);
            // The constraints must be set on the builder before build() builds the request, or the
            // request is built without them.
            PeriodicWorkRequest workRequest = requestBuilder.build();
            WorkManager workManager = WorkManager.getInstance(this);
            // Enqueues under a fixed unique name, so only one chain is kept under that name. KEEP
            // leaves a schedule that is already queued under it in place.
            workManager.enqueueUniquePeriodicWork("pushProgramToChannel", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        } catch (Exception exception) {
            Logger.error("pushProgramToChannel: " + exception, exception);
            // Scheduling failures are sent to Crashlytics as well as the log. Login-history
            // failures above are only logged.
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        Logger.debug("Profile Activity on create");
    }
}
