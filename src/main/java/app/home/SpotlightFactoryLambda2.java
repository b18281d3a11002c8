package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, pairing with SpotlightStoreLambda2 so the navigation
 * model is built at activity scope.
 */
public final class SpotlightFactoryLambda2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SpotlightFactoryLambda2(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
