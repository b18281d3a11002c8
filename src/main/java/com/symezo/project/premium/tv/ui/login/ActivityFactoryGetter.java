package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the hosting activity's default factory, matching the activity-scoped store from
 * ActivityStoreGetter.
 * Factory producer for LoginActivity's UserViewModel lazy. invoke() runs only when that lazy first
 * resolves, not when this object is built.
 */
public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final ComponentActivity activity;

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.activity = null;
    }

    public ActivityFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
        this.fragment = null;
    }

    @Override
    public final Object invoke() {
        if (this.activity != null) {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
