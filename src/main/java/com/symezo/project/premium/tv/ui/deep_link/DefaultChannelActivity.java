/*
 * Handles an incoming deep link that carries a movieId query parameter. When the parameter is
 * present, onCreate subscribes seven observers across four lazily created view models and then
 * asks DeviceViewModel for a token. Each observer is wrapped in a SwitchObserver with its own
 * number. When the parameter is absent, nothing is observed and only the layout is shown.
 * openProfileAndFinish and onActivityResult both leave this activity by starting the next screen
 * and finishing.
 */
package com.symezo.project.premium.tv.ui.deep_link;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.UserViewModel;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.User;
import com.symezo.project.premium.tv.ui.main.MainActivity;
import com.symezo.project.premium.tv.ui.profile.ProfileActivity;

import app.deeplink.CannotOpenObserver;
import app.deeplink.ErrorMessageObserver;
import app.deeplink.MovieObserver;
import app.deeplink.PremiumInfoObserver;
import app.deeplink.ProfilesObserver;
import app.deeplink.TokenObserver;
import app.deeplink.UserObserver;

import app.movie.MovieViewModel;

import app.common.AppState;

import kotlin.jvm.internal.Reflection;

import app.spotlight.SwitchObserver;

import app.profile2.ProfileViewModel;

public final class DefaultChannelActivity extends FragmentActivity {
    public static final int NO_RESULT_CODE = 0;

    /**
     * Not assigned anywhere in this class. movieId is set once in onCreate and stays null when the
     * link has no movieId.
     */
    public User user;
    public String movieId;

    /**
     * Each lazy builds its view model on the first getValue() call, using this activity's store,
     * factory and extras providers. The activity must therefore be attached before any of these
     * lazies is read.
     */
    public final ViewModelLazy deepLinkViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new UserStoreProvider(this), new UserFactoryProvider(this), new UserExtrasProvider(this));
    public final ViewModelLazy deviceViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new DeviceStoreProvider(this), new DeviceFactoryProvider(this), new DeviceExtrasProvider(this));
    public final ViewModelLazy playbackViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileStoreProvider(this), new ProfileFactoryProvider(this), new ProfileExtrasProvider(this));
    public final ViewModelLazy movieViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MovieViewModel.class), new MovieStoreProvider(this), new MovieFactoryProvider(this), new MovieExtrasProvider(this));

    public final UserViewModel getDeepLinkViewModel() {
        return (UserViewModel) deepLinkViewModel.getValue();
    }

    /**
     * Static so that observers holding the activity can call it. The fade transition is set right
     * after startActivity so that it applies to this switch, and finish() removes this activity
     * from the back stack.
     */
    public static final void openProfileAndFinish(DefaultChannelActivity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is Activity.RESULT_CANCELED and 1 is RESULT_FIRST_USER. RESULT_OK (-1) and every other
        // code leave this activity open with nothing started.
        if (resultCode == 1
                || resultCode == NO_RESULT_CODE) {
            Intent intent = new Intent(this, MainActivity.class);
            // Passes the profile held in the shared AppState at the moment the result arrives.
            intent.putExtra("SELECTED_PROFILE", AppState.selectedProfile);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_channel_activity);

        Intent intent = getIntent();
        // A missing intent or a URI-less intent both give a null movieId. For example, a URI
        // ending in ?movieId=42 gives "42".
        Uri data = intent != null ? intent.getData() : null;
        movieId = data != null ? data.getQueryParameter("movieId") : null;

        // Without a movieId, no observer is attached and no token request is made.
        if (movieId != null) {
            // Observers are bound to the activity lifecycle, so they are removed automatically
            // when the activity is destroyed.
            LiveData token = ((DeviceViewModel) deviceViewModel.getValue()).tokenResult;
            SwitchObserver switchObserver = new SwitchObserver(1, new TokenObserver(this));
            token.observe(this, switchObserver);

            LiveData premiumInfo = getDeepLinkViewModel().premiumInfoLiveData;
            SwitchObserver switchObserver2 = new SwitchObserver(2, new PremiumInfoObserver(this));
            premiumInfo.observe(this, switchObserver2);

            LiveData errorMessage = getDeepLinkViewModel().errorMessage;

            SwitchObserver switchObserver3 = new SwitchObserver(3, new CannotOpenObserver(this));
            errorMessage.observe(this, switchObserver3);

            LiveData userLiveData = getDeepLinkViewModel().userLiveData;
            SwitchObserver switchObserver4 = new SwitchObserver(4, new UserObserver(this));
            userLiveData.observe(this, switchObserver4);

            LiveData profilesResult = ((ProfileViewModel) playbackViewModel.getValue()).profilesResult;
            SwitchObserver switchObserver5 = new SwitchObserver(5, new ProfilesObserver(this));
            profilesResult.observe(this, switchObserver5);

            LiveData movieLiveData = ((MovieViewModel) movieViewModel.getValue()).movieInfo;
            SwitchObserver switchObserver6 = new SwitchObserver(6, new MovieObserver(this));
            movieLiveData.observe(this, switchObserver6);

            LiveData errorLiveData = ((MovieViewModel) movieViewModel.getValue()).errorMessage;
            SwitchObserver switchObserver7 = new SwitchObserver(7, new ErrorMessageObserver(this));
            errorLiveData.observe(this, switchObserver7);

            ((DeviceViewModel) deviceViewModel.getValue()).getToken(this);
        }
    }
}
