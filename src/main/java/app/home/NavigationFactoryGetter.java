/*
 * Zero-argument function that, on every invoke, calls ActivityViewModels.viewModelFactory with the
 * held fragment and a fixed string argument, and returns the result. No result is cached, so
 * repeated invocations repeat the lookup.
 */
package app.home;

import androidx.fragment.app.Fragment;
import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the view model factory used for navigationViewModel.
 */
public final class NavigationFactoryGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public NavigationFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Resolved only when invoked, so the fragment must be attached by then.
        return ActivityViewModels.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
