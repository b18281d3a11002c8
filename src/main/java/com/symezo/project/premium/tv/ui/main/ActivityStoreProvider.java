/*
 * Supplies the view model store of the activity hosting the given fragment. Paired with
 * ActivityFactoryProvider, it shares view models of one class across that activity's fragments.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the hosting activity.
 */
public final class ActivityStoreProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public ActivityStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when invoked on a detached fragment.
        return fragment.requireActivity().getViewModelStore();
    }
}
