/*
 * Supplies the default view model factory of the activity hosting the given fragment, each time it
 * is invoked, for use as a ViewModelLazy factory producer.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Access the default view model factory of the hosting activity.
 */
public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // lazy value must first be read while it is attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
    
    public ActivityFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
