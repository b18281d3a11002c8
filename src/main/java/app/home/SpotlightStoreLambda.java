package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the stored model outlives any single fragment.
 */
public final class SpotlightStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SpotlightStoreLambda(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
