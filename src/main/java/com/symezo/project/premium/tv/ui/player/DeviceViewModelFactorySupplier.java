/*
 * A no-argument function holding one fragment; on invoke it passes that fragment and a fixed label
 * to ActivityViewModels.viewModelFactory and returns that call's result unchanged.
 */
package com.symezo.project.premium.tv.ui.player;

import androidx.fragment.app.Fragment;
import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory for deviceViewModel; the label names the hosting activity's default factory,
 * not one of this fragment's.
 */
public final class DeviceViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment owner = fragment;
        // No null check is made here; whatever viewModelFactory returns is passed straight
        // through.
        return ActivityViewModels.viewModelFactory(owner, "requireActivity().defaultViewModelProviderFactory");
    }

    public DeviceViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
