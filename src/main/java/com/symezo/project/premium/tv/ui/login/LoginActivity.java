package com.symezo.project.premium.tv.ui.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.doubleeight.doublethree.tv.R;

import app.login.DeviceTokenHandler;
import app.login.LoginActivityUserHandler;
import app.spotlight.SwitchObserver;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.UserViewModel;
import kotlin.jvm.internal.Reflection;

/**
 * Login screen host. Both view models are built lazily through ViewModelLazy, so nothing is
 * created until getValue() runs in onCreate.
 */
public final class LoginActivity extends FragmentActivity {
    public static final int INITIAL_INDEX = 0;

    public final ViewModelLazy deviceViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
            new PinStoreGetter(this),
            new PinFactoryGetter(this),
            new PinExtrasGetter(this)
    );
    public final ViewModelLazy userViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class),
            new ActivityStoreGetter(this),
            new ActivityFactoryGetter(this),
            new ActivityExtrasGetter(this));

    /**
     * Called when the activity is starting. The activity is about to become visible.
     * <p>
     * The saved instance state can be used in OnCreate().
     *
     * @param savedInstanceState the data most recently provided in @onSaveInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        // Observers are bound to this activity as lifecycle owner, so LiveData stops delivering to
        // them and drops them once it is destroyed.
        UserViewModel userViewModel = (UserViewModel) this.userViewModel.getValue();
        userViewModel.userLiveData.observe(this, new SwitchObserver(10, new LoginActivityUserHandler(this)));

        DeviceViewModel deviceViewModel = (DeviceViewModel) this.deviceViewModel.getValue();
        deviceViewModel.announceResult.observe(this, new SwitchObserver(11, new DeviceTokenHandler(this)));
    }

    /**
     * Called when the activity will start with the activity at the
     * top of the activity stack.
     */
    @Override
    public final void onResume() {
        super.onResume();
        UserViewModel userViewModel = (UserViewModel) this.userViewModel.getValue();
        // This runs on every resume, not only once in onCreate, so the user is requested again
        // each time the screen comes back to the front.
        userViewModel.getUser(this);
    }
}
