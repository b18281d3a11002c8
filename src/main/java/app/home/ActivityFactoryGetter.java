package app.home;

import support.ActivityViewModelSupport;
import functions.Function0;
import runtime.Lambda;
import androidx.fragment.app.Fragment;


/**
 * Lazily supplies the view model factory used for homeViewModel.
 */
public final class ActivityFactoryGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Resolved only when invoked, so the fragment must be attached by then.
        return ActivityViewModelSupport.getDefaultViewModelProviderFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
