package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, matching ProfileStoreLambda so the SpotlightListViewModel instance is
 * created and kept at activity scope.
 */
public final class ProfileFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileFactoryLambda(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
