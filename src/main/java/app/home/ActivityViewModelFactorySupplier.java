package app.home;

import androidx.fragment.app.o_2;

/**
 * Supplies the factory for the spotlight view model, labelled as the activity's default.
 */
public final class ActivityViewModelFactorySupplier extends qc.i_2 implements pc.a_2 {
    public final o_2 fragment;

    public ActivityViewModelFactorySupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return a2.a_2.h(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
