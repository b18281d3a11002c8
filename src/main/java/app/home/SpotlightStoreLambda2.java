package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's store, so this fragment gets the same navigation instance that
 * MyBoxContainerFragment uses.
 */
public final class SpotlightStoreLambda2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SpotlightStoreLambda2(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
