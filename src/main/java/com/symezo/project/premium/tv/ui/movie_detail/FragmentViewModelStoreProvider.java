/*
 * Returns the ViewModelStore of the fragment's host activity, so a view model resolved through it
 * is scoped to the activity rather than to the fragment.
 */
package com.symezo.project.premium.tv.ui.movie_detail;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached when the lazy first calls this.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
