package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;



/**
 * Factory producer for LoginActivity's DeviceViewModel lazy. l() runs only when that lazy first
 * resolves, not when this object is built.
 */
public final class PinFactoryGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public PinFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object l() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        h_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
