package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for LoginPinFragment's DeviceViewModel. The lookup goes through
 * ActivityViewModels, not this fragment's own factory.
 */
public final class PinActivityFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public PinActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
