package app.home;

import support.ActivityViewModelSupport;
import functions.Function0;
import runtime.Lambda;
import androidx.fragment.app.Fragment;


/**
 * Lazily supplies the view model store used for spotlightViewModel.
 */
public final class SpotlightStoreGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public SpotlightStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Resolved only when invoked, so the fragment must be attached by then.
        return ActivityViewModelSupport.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
