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

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.internal.e;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.ThreadMode;

import text.Strings;

import util.Utils;

import viewmodel.PlayerViewModel;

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
        Logger.d(Utils.concat("onKeyDown: ", keyCode));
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
                case 19:
                case 20:
                case 21:
                case 22:
                    break;
                case 23:
                    getViewModel().onKeyEvent(keyCode);
                    return super.onKeyDown(keyCode, event);
                default:
                    Logger.d("onKeyDown: does not overwrite this key");
                    return super.onKeyDown(keyCode, event);
            }
        }

        // Only BACK and the four arrows reach this point. When e.w_2 matches neither feature name,
        // the key goes to the view model and is consumed.
        if (Intrinsics.areEqual(e.w_2, "SEEK_FRAGMENT_FEATURE") || e.w_2 == "PLAYER_SETTING_FRAGMENT_FEATURE") {
            if (Intrinsics.areEqual(e.w_2, "SEEK_FRAGMENT_FEATURE") && keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.d("onKeyDown: case 2");
                getViewModel().onKeyEvent(keyCode);
                return true;
            } else if (Intrinsics.areEqual(e.w_2, "PLAYER_SETTING_FRAGMENT_FEATURE") && keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.d("onKeyDown: In case player setting fragment is active and passed back button");
                getViewModel().onKeyEvent(keyCode);
                return true;
            } else {
                // An arrow key pressed while one of the two features is active gets default
                // handling and never reaches the view model.
                Logger.d("onKeyDown: case default");
                return super.onKeyDown(keyCode, event);
            }

        } else {
            Logger.d("onKeyDown: case 1");
            getViewModel().onKeyEvent(keyCode);
            return true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers this activity's @Subscribe methods with the default EventBus
        EventBus eventBus = EventBus.getDefault();
        // getClass() only forces a NullPointerException if the finder is null; the result is
        // discarded.
        eventBus.subscriberMethodFinder.getClass();
        Map methodCache = SubscriberMethodFinder.METHOD_CACHE;
        // Methods are looked up once per class and cached, so later starts reuse the cached list.
        List subscriberMethods = (List) methodCache.get(PlayerActivity.class);
        if (subscriberMethods == null) {
            SubscriberMethodFinder.FindState findState = SubscriberMethodFinder.prepareFindState();
            findState.clazz = PlayerActivity.class;
            findState.skipSuperClasses = false;
            while (findState.clazz != null) {
                Method[] declaredMethods;
                try {
                    declaredMethods = findState.clazz.getDeclaredMethods();
                } catch (Throwable throwable) {
                    // getDeclaredMethods can fail when a method signature refers to a class that
                    // cannot be loaded. getMethods already includes inherited public methods, so
                    // the superclass walk is turned off after this fallback.
                    try {
                        declaredMethods = findState.clazz.getMethods();
                    } catch (LinkageError error) {
                        String message = Strings.concat("Could not inspect methods of ".concat(findState.clazz.getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new EventBusException(message, error);
                    }
                    findState.skipSuperClasses = true;
                }
                for (Method method : declaredMethods) {
                    int modifiers = method.getModifiers();
                    // public, and neither abstract, static, bridge nor synthetic
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Only methods taking exactly one parameter qualify, and that parameter's
                        // type is the event type.
                        if (parameterTypes.length == 1) {
                            Subscribe annotation = method.getAnnotation(Subscribe.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                Map anyMethodByEventType = findState.anyMethodByEventType;
                                // A second method for the same event type triggers a signature
                                // check. The map entry is then replaced by findState as a marker,
                                // so later duplicates go straight to that check.
                                Object existing = anyMethodByEventType.put(eventType, method);
                                boolean added;
                                if (existing == null) {
                                    added = true;
                                } else {
                                    if (existing instanceof Method) {
                                        if (!findState.checkAddWithMethodSignature((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        anyMethodByEventType.put(eventType, findState);
                                    }
                                    added = findState.checkAddWithMethodSignature(method, eventType);
                                }
                                if (added) {
                                    ThreadMode threadMode = annotation.threadMode();
                                    findState.subscriberMethods.add(new SubscriberMethod(method, eventType, threadMode, annotation.priority(), annotation.sticky()));
                                }
                            }
                        }
                    }
                }
                // Walks up to the superclass, stopping at platform classes
                if (findState.skipSuperClasses) {
                    findState.clazz = null;
                } else {
                    findState.clazz = findState.clazz.getSuperclass();
                    String name = findState.clazz.getName();
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                        findState.clazz = null;
                    }
                }
            }
            List methods = SubscriberMethodFinder.getMethodsAndRelease(findState);
            subscriberMethods = methods;
            // A class with no @Subscribe method throws here instead of registering nothing. The
            // empty list is not cached, so every start throws again.
            if (methods.isEmpty()) {
                throw new EventBusException("Subscriber " + String.valueOf(PlayerActivity.class)
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(PlayerActivity.class, subscriberMethods);
        }
        // subscribe runs while holding the EventBus lock, which onStop also takes when
        // unregistering.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
    }

    @Override
    public final void onStop() {
        // Unregisters this activity from the default EventBus
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus) {
            List subscribedTypes = (List) eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // After removing index i, both i and size drop by one, so the entry that
                        // moves into slot i is not skipped.
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = (Subscription) subscriptions.get(i);
                            if (subscription.subscriber == this) {
                                // Clearing active lets EventBus drop deliveries already queued for
                                // this subscription.
                                subscription.active = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                // Reached when onStart did not complete registration, for example because it
                // threw. Only a warning is logged.
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(PlayerActivity.class));
            }
        }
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
        HashMap<String, Object> hashMap = new HashMap<>();
        // Type 2 requires an episode. A null episode throws NullPointerException before the map is
        // passed on.
        if (playerLaunchEvent.movieInfo.getType() == 2) {
            Episode episode = playerLaunchEvent.episode;
            Intrinsics.checkNotNull(episode);
            hashMap.put("episode", episode);
        }
        hashMap.put("movieInfo", playerLaunchEvent.movieInfo);
        hashMap.put("movieDetail", playerLaunchEvent.movieDetail);
        hashMap.put("isApplyContinueWatchingAtStart", playerLaunchEvent.isApplyContinueWatchingAtStart);
        PlayerViewModel viewModel = getViewModel();
        viewModel.getClass();
        viewModel.launchParams.j(hashMap);
        // Removes the sticky event once it has been handled
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus.stickyEvents) {
            // The sticky entry is removed only if it is still this event, so a newer
            // PlayerLaunchEvent posted meanwhile is kept for the next registration.
            if (playerLaunchEvent.equals(eventBus.stickyEvents.get(PlayerLaunchEvent.class))) {
                eventBus.stickyEvents.remove(PlayerLaunchEvent.class);
            }
        }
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
