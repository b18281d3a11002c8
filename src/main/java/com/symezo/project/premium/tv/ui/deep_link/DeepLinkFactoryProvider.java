package com.symezo.project.premium.tv.ui.deep_link;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;



/**
 * Gives ViewModelLazy the activity's default factory. It is called only on first getValue, so the
 * activity must be attached by then.
 */
public final class DeepLinkFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public DeepLinkFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object l() {
        // The activity's default factory builds the view model from its class.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        h_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
