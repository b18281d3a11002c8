/*
 * Static helpers that return the default view-model factory and the view-model store of a
 * fragment's host activity, each checked against null with the given expression text as the
 * message. Both call requireActivity, so they throw IllegalStateException when the fragment is not
 * attached.
 */
package activitymodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * The hosting activity's view-model store and default factory, as the activity-scoped view-model
 * lazies ask for them. The string names the expression for the null check's message.
 */
public class ActivityViewModels {
    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, String expression) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }

    public static ViewModelStore viewModelStore(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
