package app.home;

import androidx.fragment.app.o_2;

/**
 * Supplies the store for the spotlight view model, labelled as the activity's store.
 */
public final class ActivityViewModelStoreSupplier extends qc.i_2 implements pc.a_2 {
    public final o_2 fragment;

    public ActivityViewModelStoreSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return a2.a_2.i(this.fragment, "requireActivity().viewModelStore");
    }
}
