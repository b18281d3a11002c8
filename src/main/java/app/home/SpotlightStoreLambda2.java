package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's store, so this fragment gets the same spotlight instance that
 * MyBoxContainerFragment uses.
 */
public final class SpotlightStoreLambda2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment $this_activityViewModels;

    public SpotlightStoreLambda2(androidx.fragment.app.Fragment $this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = $this_activityViewModels;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
