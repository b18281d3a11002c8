package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import pc.a_2;

import qc.h_2;
import qc.i_2;

/**
 * Factory producer for LoginActivity's UserViewModel lazy. l() runs only when that lazy first
 * resolves, not when this object is built.
 */
public final class ActivityFactoryGetter extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object l() {
        ViewModelProvider.Factory factory = this.activity.u();
        h_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
