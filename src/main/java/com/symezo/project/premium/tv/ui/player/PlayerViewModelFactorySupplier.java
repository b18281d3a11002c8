package com.symezo.project.premium.tv.ui.player;

import activityhelpers.ActivityViewModelHelper;
import functions.Function0;
import kotlinsupport.Lambda;
import androidx.fragment.app.Fragment;



/**
 * Supplies the factory for playerViewModel; the label names the hosting activity's default
 * factory, not one of this fragment's.
 */
public final class PlayerViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment owner = fragment;
        return ActivityViewModelHelper.defaultViewModelFactory(owner, "requireActivity().defaultViewModelProviderFactory");
    }

    public PlayerViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
