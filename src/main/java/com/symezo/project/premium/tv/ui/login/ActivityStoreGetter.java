package com.symezo.project.premium.tv.ui.login;

import a2.CommonCalls;

import androidx.fragment.app.Fragment;

import pc.a_2;

import qc.i_2;

/**
 * Returns the hosting activity's store, so the view model is shared at activity scope rather than
 * per fragment.
 */
public final class ActivityStoreGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return CommonCalls.requireActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
