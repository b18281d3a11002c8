package com.symezo.project.premium.tv.ui.player;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.Episode;

import events.PlayerLaunchEvent;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.common.AppState;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.playback.PlayerViewModel;

/**
 * Hosts the player screen. The player view model lives in this activity's ViewModelStore. The
 * activity is subscribed to the default EventBus only between onStart and onStop.
 */
public final class PlayerActivity extends FragmentActivity {

    public final ViewModelLazy viewModelLazy;

    public PlayerActivity() {
        super();
        // The three providers run on the first getValue call, not here, so the view model store is
        // not touched while the activity is being constructed.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactory(this), new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
    }

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModelLazy.getValue();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debug("onKeyDown: " + keyCode);
        // BACK skips the switch and goes straight to the feature check below.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Media play/pause keys reach the view model and are still passed on to the default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                getViewModel().onKeyEvent(keyCode);
                return super.onKeyDown(keyCode, event);
            }
            // D-pad arrows (19 to 22) break out to the feature check below. D-pad center (23) is
            // forwarded like the media keys. Any other key gets default handling only.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    getViewModel().onKeyEvent(keyCode);
                    return super.onKeyDown(keyCode, event);
                default:
                    Logger.debug("onKeyDown: does not overwrite this key");
                    return super.onKeyDown(keyCode, event);
            }
        }

        // Only BACK and the four arrows reach this point. When AppState.cursorFeature matches neither feature name,
        // the key goes to the view model and is consumed.
        if (Intrinsics.areEqual(AppState.cursorFeature, "SEEK_FRAGMENT_FEATURE") || AppState.cursorFeature == "PLAYER_SETTING_FRAGMENT_FEATURE") {
            if (Intrinsics.areEqual(AppState.cursorFeature, "SEEK_FRAGMENT_FEATURE") && keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.debug("onKeyDown: case 2");
                getViewModel().onKeyEvent(keyCode);
                return true;
            } else if (Intrinsics.areEqual(AppState.cursorFeature, "PLAYER_SETTING_FRAGMENT_FEATURE") && keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.debug("onKeyDown: In case player setting fragment is active and passed back button");
                getViewModel().onKeyEvent(keyCode);
                return true;
            } else {
                // An arrow key pressed while one of the two features is active gets default
                // handling and never reaches the view model.
                Logger.debug("onKeyDown: case default");
                return super.onKeyDown(keyCode, event);
            }

        } else {
            Logger.debug("onKeyDown: case 1");
            getViewModel().onKeyEvent(keyCode);
            return true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers this activity's @Subscribe methods with the default EventBus
        // Methods are looked up once per class and cached, so later starts reuse the cached list.
        // A class with no @Subscribe method throws here instead of registering nothing. The
        // empty list is not cached, so every start throws again.
        // subscribe runs while holding the EventBus lock, which onStop also takes when
        // unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregisters this activity from the default EventBus
        // Clearing active lets EventBus drop deliveries already queued for
        // this subscription.
        EventBus.getDefault().unregister(this);
        // Unsubscribing first means no new delivery reaches the activity once it has begun
        // stopping.
        super.onStop();
    }

    /**
     * BACKGROUND mode runs the handler on an EventBus background thread when the event is posted
     * from the main thread. Because the subscription is sticky, a launch event posted before
     * onStart is still delivered on registration.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public final void onEvent(PlayerLaunchEvent playerLaunchEvent) {
        Intrinsics.checkNotNullParameter(playerLaunchEvent, "event");
        HashMap<String, Object> launchParams = new HashMap<>();
        // Type 2 requires an episode. A null episode throws NullPointerException before the map is
        // passed on.
        if (playerLaunchEvent.movieInfo.getType() == 2) {
            Episode episode = playerLaunchEvent.episode;
            Intrinsics.checkNotNull(episode);
            launchParams.put("episode", episode);
        }
        launchParams.put("movieInfo", playerLaunchEvent.movieInfo);
        launchParams.put("movieDetail", playerLaunchEvent.movieDetail);
        launchParams.put("isApplyContinueWatchingAtStart", playerLaunchEvent.isApplyContinueWatchingAtStart);
        PlayerViewModel viewModel = getViewModel();
        viewModel.getClass();
        viewModel.launchParamsLive.postValue(launchParams);
        // Removes the sticky event once it has been handled
        // The sticky entry is removed only if it is still this event, so a newer
        // PlayerLaunchEvent posted meanwhile is kept for the next registration.
        EventBus.getDefault().removeStickyEvent(playerLaunchEvent);
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    public static final class DefaultViewModelFactory extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultViewModelFactory(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }

}
