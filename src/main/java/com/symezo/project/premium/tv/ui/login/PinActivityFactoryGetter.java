package com.symezo.project.premium.tv.ui.login;

import helper.ViewModelOwners;
import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;




/**
 * Factory producer for LoginPinFragment's DeviceViewModel. The lookup goes through
 * ViewModelOwners, not this fragment's own factory.
 */
public final class PinActivityFactoryGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public PinActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return ViewModelOwners.activityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
