package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;



/**
 * Gives ProfileActivity's ViewModelLazy the activity's default factory. It is called only when the
 * view model is first requested.
 */
public final class ActivityViewModelFactoryProvider extends i_2 implements a_2 {

    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object l() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        h_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
