package com.symezo.project.premium.tv.ui.login;

import helper.ViewModelOwners;
import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;




/**
 * Store producer for LoginPinFragment's DeviceViewModel. The lookup goes through ViewModelOwners,
 * not this fragment's own store.
 */
public final class PinActivityStoreGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public PinActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return ViewModelOwners.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
