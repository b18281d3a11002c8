package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the SpotlightListViewModel instance is shared with other fragments of
 * the activity.
 */
public final class ProfileStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileStoreLambda(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
