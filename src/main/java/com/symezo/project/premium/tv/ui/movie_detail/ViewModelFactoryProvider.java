package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.fragment.app.Fragment;

import functions.Function0;

import intrinsics.Lambda;

import support.Outlines;

/**
 * Returns the host activity's default factory, matching the activity-scoped store.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return Outlines.requireActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
