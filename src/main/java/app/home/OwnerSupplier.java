package app.home;

import androidx.fragment.app.o_2;

/**
 * Returns the fragment itself, making it the owner for view-model scoping.
 */
public final class OwnerSupplier extends qc.i_2 implements pc.a_2 {
    public final o_2 fragment;

    public OwnerSupplier(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
