package app.home;


import androidx.fragment.app.Fragment;

/**
 * Supplies the factory for the spotlight view model, labelled as the activity's default.
 */
public final class ActivityViewModelFactorySupplier extends qc.i_2 implements pc.a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
