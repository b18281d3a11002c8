/*
 * Runs the startup screen. It lazily creates four view models, observes their LiveData through
 * ObserverCallback wrappers, and starts the flow with a device token request. Later steps arrive
 * in callback classes that are each handed this activity, so they can reach its public fields and
 * methods. startUpdateDownload swaps the spinner for a determinate bar and downloads an APK in the
 * lifecycle scope, with progress and errors coming back through the DownloaderActivity hooks
 * below. navigateAfterSplash picks the profile or login screen from the static loggedIn flag and
 * closes this screen.
 */
package com.symezo.project.premium.tv.ui.splash;

import app.profile.ObserverCallback;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelLazy;

import app.downloader.ApkDownloadKt;
import app.downloader.DownloaderActivity;
import logging.Logger;
import app.profile2.ProfileViewModel;
import callbacks.AppConfigResponseHandler;
import callbacks.ErrorMessageCallback;
import callbacks.MetadataLoadedCallback;
import callbacks.ProfileInitErrorCallback;
import callbacks.ProfilesLoadedCallback;
import callbacks.SplashDialogClickListener;
import callbacks.SplashInitCallback;
import callbacks.SplashTokenCallback;
import callbacks.UserLoadedCallback;
import app.splash.SplashViewModel;
import app.common.AppState;
import androidx.lifecycle.LifecycleOwnerKt;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.UserViewModel;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.AppConfig;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.login.LoginActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends DownloaderActivity {
    /**
     * This field is static, so it is shared by every SplashActivity and outlives any single one.
     * Until something sets it, it is false, and navigateAfterSplash opens login.
     */
    public static boolean loggedIn;
    public User currentUser;
    public AppConfig appConfig;
    public ProgressBar updateProgressBar;
    public ProgressBar loadingIndicator;
    public final ViewModelLazy splashViewModel;
    public final ViewModelLazy userViewModel;
    public final ViewModelLazy profileViewModel;
    public final ViewModelLazy deviceViewModel;
    public final SplashActivity activityRef = this;

    /**
     * Each ViewModelLazy only keeps its class and three providers here. None of the providers is
     * invoked until getValue is first called in onCreate, after the activity is attached.
     */
    public SplashActivity() {
        // VML - SplashViewModel.
        this.splashViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new SplashStoreProvider(this),
                new SplashFactoryProvider(this),
                new SplashExtrasProvider(this)
        );

        // VML - UserViewModel.
        this.userViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new UserStoreProvider(this),
                new UserFactoryProvider(this),
                new UserExtrasProvider(this)
        );

        // VML - ProfileViewModel.
        this.profileViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ProfileStoreProvider(this),
                new ProfileFactoryProvider(this),
                new ProfileExtrasProvider(this)
        );

        // VML - DeviceViewModel.
        this.deviceViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                new DeviceStoreProvider(this),
                new DeviceFactoryProvider(this),
                new DeviceExtrasProvider(this)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_activity);

        // Both bars are looked up before any observer is registered, so they are set whenever a
        // callback, startUpdateDownload or onDownloadProgress runs later.
        View progressView = findViewById(R.id.update_progress_bar);
        updateProgressBar = (ProgressBar)progressView;
        View loadingView = findViewById(R.id.loading_indicator);
        loadingIndicator = (ProgressBar) loadingView;

        // Viewmodels
        // DeviceModels
        ((DeviceViewModel) deviceViewModel.getValue()).tokenResult.observe(this, new ObserverCallback(8, new SplashTokenCallback(this)));

        // SplashModels: App Configs.
        this.getSplashViewModel().appConfigs.observe(this, new ObserverCallback(9, new AppConfigResponseHandler(this)));
        // Observers tied to this activity receive values only while it is at least started, and
        // they are removed on destroy. No callback fires during onCreate itself.
        this.getSplashViewModel().appConfigError.observe(this, new ObserverCallback(10, new SplashInitCallback(this)));
        this.getUserViewModel().userLiveData.observe(this, new ObserverCallback(11, new UserLoadedCallback(this)));

        // ProfileModels
        ((ProfileViewModel) profileViewModel.getValue()).profilesResult.observe(this, new ObserverCallback(12, new ProfilesLoadedCallback(this)));
        ((ProfileViewModel) profileViewModel.getValue()).profilesMessage.observe(this, new ObserverCallback(13, new ProfileInitErrorCallback(this)));

        // SplashModels: init state.
        this.getSplashViewModel().initState.observe(this, new ObserverCallback(14, new MetadataLoadedCallback(this)));
        // getToken, just below, is the only request started here. Every later startup step is
        // driven from the callbacks registered above.
        this.getSplashViewModel().initError.observe(this, new ObserverCallback(15, new ErrorMessageCallback(this)));

        ((DeviceViewModel) deviceViewModel.getValue()).getToken(this);
    }

    /**
     * Casts the cached view model on each call. The first call, from onCreate, is what creates it.
     */
    public final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.splashViewModel.getValue();
    }

    public final UserViewModel getUserViewModel() {
        return (UserViewModel) this.userViewModel.getValue();
    }

    /**
     * config.getUpdate() must be non-null. Otherwise a NullPointerException is thrown after the
     * bars have already been swapped.
     */
    public final void startUpdateDownload(AppConfig config) {
        // Hide regular progressbar.
        loadingIndicator.setVisibility(View.INVISIBLE);
        updateProgressBar.setVisibility(View.VISIBLE);

        String url = config.getUpdate().getDownloadUrl();
        // The coroutine runs on this activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed. downloadApk receives this activity, the URL and the file name to
        // save.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ApkDownloadKt.downloadApk(this, url, "streamapp-latest.apk", cont));
    }

    @Override
    public final void onDownloadStart() {
    }

    @Override
    public final void onDownloadError(ErrorType error) {
        Logger.error("Download error: " + error.name());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notice");

        // The error is matched by its constant name. Only PERMISSION_DENIED gets the permission
        // message and the listener built with 0; every other error gets the manual-install message
        // and the listener built with 1.
        if( "PERMISSION_DENIED".equals(error.name())) {
            builder.setMessage("Read/Write permissions to your storage are required to update this application.");
            String updateAllow = getString(R.string.allow_install_update);
            builder.setPositiveButton(updateAllow, new SplashDialogClickListener(this, 0));
        } else {
            builder.setMessage("There was an error during the automatically update process. Please download and install manually from streamapp.example website.");
            String updateClose = getString(R.string.close_install_update);
            builder.setPositiveButton(updateClose, new SplashDialogClickListener(this, 1));
        }

        builder.show();
    }

    @Override
    public final void onDownloadComplete() {
    }

    @Override
    public final void onDownloadProgress(int progress) {
        // ProgressBar clamps values to its range, so a progress of 120 on a bar whose max is 100
        // shows as full.
        updateProgressBar.setProgress(progress);
    }


    // Opens the profile screen when logged in, otherwise the login screen.
    public static final void navigateAfterSplash(SplashActivity activity) {

        // The flag is static, so this reflects whatever value was last set by any caller.
        if(loggedIn) {
            Intent mainIntent = new Intent(activity, ProfileActivity.class);

            activity.startActivity(mainIntent);

            // Logs only whether AppState.accessToken is null, never the token itself.
            Logger.info("changeActivity - Constants: " + (AppState.accessToken == null ? "none" : "<redacted>"));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

        // This is called right after startActivity so the fade applies to this transition. finish
        // then removes the splash from the back stack, so pressing back does not return to it.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
