package com.symezo.project.premium.tv.ui.login;

import a2.CommonCalls;

import androidx.fragment.app.Fragment;

import pc.a_2;

import qc.i_2;

/**
 * Uses the hosting activity's default factory, matching the activity-scoped store from
 * ActivityStoreGetter.
 */
public final class ActivityFactoryGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return CommonCalls.requireActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
