package com.symezo.project.premium.tv.ui.login;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the hosting activity's store, so the view model is shared at activity scope rather than
 * per fragment.
 * Store producer for LoginActivity's UserViewModel lazy. Only the activity reference is kept, so
 * invoke() reads the store on demand.
 */
public final class ActivityStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final ComponentActivity activity;

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.activity = null;
    }

    public ActivityStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
        this.fragment = null;
    }

    @Override
    public final Object invoke() {
        if (this.activity != null) {
            ViewModelStore store = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
        return this.fragment.requireActivity().getViewModelStore();
    }
}
