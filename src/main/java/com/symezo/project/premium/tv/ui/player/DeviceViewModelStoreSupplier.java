/*
 * Holds one fragment and, on each invoke, passes it with a fixed label to
 * ActivityViewModels.viewModelStore, returning whatever that call gives.
 */
package com.symezo.project.premium.tv.ui.player;

import androidx.fragment.app.Fragment;
import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store that holds deviceViewModel; the label names the hosting activity's store, not
 * this fragment's.
 */
public final class DeviceViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment owner = fragment;
        // The result goes back untouched, with no null check of its own.
        return ActivityViewModels.viewModelStore(owner, "requireActivity().viewModelStore");
    }

    public DeviceViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
