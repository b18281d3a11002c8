package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.fragment.app.Fragment;

import functions.Function0;

import intrinsics.Lambda;

import support.Outlines;

/**
 * Returns the host activity's ViewModelStore, so view models are shared with the activity rather
 * than scoped to this fragment.
 */
public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return Outlines.requireActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
