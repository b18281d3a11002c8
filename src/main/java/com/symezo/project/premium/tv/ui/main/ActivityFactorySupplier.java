/*
 * Supplies the host activity's default ViewModel factory on demand, so a lazily built ViewModel is
 * created by the activity's factory rather than this fragment's.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override  // Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
