package app.home;


import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, making it the owner for view-model scoping.
 */
public final class OwnerSupplier extends qc.i_2 implements pc.a_2 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
