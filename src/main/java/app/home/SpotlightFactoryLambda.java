/*
 * Returns the default view-model factory from ActivityViewModels for the given fragment.
 * MyBoxContainerFragment pairs it with SpotlightStoreLambda for both of its lazy models.
 */
package app.home;

import activitymodels.ActivityViewModels;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpotlightFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public SpotlightFactoryLambda(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityViewModels.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
