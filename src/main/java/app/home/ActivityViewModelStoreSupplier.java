package app.home;


import androidx.fragment.app.Fragment;

/**
 * Supplies the store for the spotlight view model, labelled as the activity's store.
 */
public final class ActivityViewModelStoreSupplier extends qc.i_2 implements pc.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
