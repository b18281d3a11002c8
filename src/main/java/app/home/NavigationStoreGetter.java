/*
 * Zero-argument function that returns ActivityViewModels.viewModelStore for the held fragment,
 * passing a fixed string argument. Nothing is cached, so each invoke repeats the lookup. It works
 * alongside NavigationFactoryGetter, which supplies the matching factory.
 */
package app.home;

import androidx.fragment.app.Fragment;
import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the view model store used for navigationViewModel.
 */
public final class NavigationStoreGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public NavigationStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Resolved only when invoked, so the fragment must be attached by then.
        return ActivityViewModels.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
