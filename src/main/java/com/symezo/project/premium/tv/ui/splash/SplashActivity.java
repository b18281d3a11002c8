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
    public static boolean loggedIn;
    public User currentUser;
    public AppConfig appConfig;
    public ProgressBar updateProgressBar;
    public ProgressBar loadingIndicator;
    public final ViewModelLazy splashViewModel;
    public final ViewModelLazy configViewModel;
    public final ViewModelLazy appViewModel;
    public final ViewModelLazy authViewModel;
    public final SplashActivity activityRef = this;

    public SplashActivity() {
        // VML - SplashViewModel.
        this.splashViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                new ViewModelStoreProvider2(this),
                new ViewModelFactoryProvider2(this),
                new CreationExtrasProvider2(this)
        );

        // VML - UserViewModel.
        this.configViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreProvider3(this),
                new ViewModelFactoryProvider3(this),
                new CreationExtrasProvider3(this)
        );

        // VML - ProfileViewModel.
        this.appViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new ViewModelStoreProvider4(this),
                new ViewModelFactoryProvider4(this),
                new CreationExtrasProvider4(this)
        );

        // VML - DeviceViewModel.
        this.authViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this),
                new CreationExtrasProvider(this)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash_activity);

        View __progress = findViewById(R.id.update_progress_bar);
        updateProgressBar = (ProgressBar)__progress;
        View __loading = findViewById(R.id.loading_indicator);
        loadingIndicator = (ProgressBar) __loading;

        // Viewmodels
        // DeviceModels
        ((DeviceViewModel) authViewModel.getValue()).tokenResult.observe(this, new ObserverCallback(8, new SplashTokenCallback(this)));

        // SplashModels: App Configs.
        this.getSplashViewModel().appConfigs.observe(this, new ObserverCallback(9, new AppConfigResponseHandler(this)));
        this.getSplashViewModel().appConfigError.observe(this, new ObserverCallback(10, new SplashInitCallback(this)));
        this.getConfigViewModel().userLiveData.observe(this, new ObserverCallback(11, new UserLoadedCallback(this)));

        // ProfileModels
        ((ProfileViewModel) appViewModel.getValue()).profilesResult.observe(this, new ObserverCallback(12, new ProfilesLoadedCallback(this)));
        ((ProfileViewModel) appViewModel.getValue()).profilesMessage.observe(this, new ObserverCallback(13, new ProfileInitErrorCallback(this)));

        // SplashModels: init state.
        this.getSplashViewModel().initState.observe(this, new ObserverCallback(14, new MetadataLoadedCallback(this)));
        this.getSplashViewModel().initError.observe(this, new ObserverCallback(15, new ErrorMessageCallback(this)));

        ((DeviceViewModel) authViewModel.getValue()).getToken(this);
    }

    public final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.splashViewModel.getValue();
    }

    public final UserViewModel getConfigViewModel() {
        return (UserViewModel) this.configViewModel.getValue();
    }

    public final void startUpdateDownload(AppConfig config) {
        // Hide regular progressbar.
        loadingIndicator.setVisibility(View.INVISIBLE);
        updateProgressBar.setVisibility(View.VISIBLE);

        String url = config.getUpdate().getDownloadUrl();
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
        updateProgressBar.setProgress(progress);
    }


    // Opens the profile screen when logged in, otherwise the login screen.
    public static final void navigateAfterSplash(SplashActivity activity) {

        if(loggedIn) {
            Intent mainIntent = new Intent(activity, ProfileActivity.class);

            activity.startActivity(mainIntent);

            Logger.info("changeActivity - Constants: " + (AppState.accessToken == null ? "none" : "<redacted>"));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}
