package app.home;

import androidx.fragment.app.o_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.m0_2;

public final class OwnerViewModelFactorySupplier extends qc.i_2 implements pc.a_2 {
    public final o_2 fragment;
    public final pc.a_2 ownerProducer;

    public OwnerViewModelFactorySupplier(OwnerSupplier ownerSupplier, o_2 fragment) {
        super(0);
        this.ownerProducer = ownerSupplier;
        this.fragment = fragment;
    }

    /**
     * Prefers the owner's own factory when the owner is an h_2 and returns a non-null one, and
     * otherwise falls back to the fragment's. Here both are the same fragment.
     */
    @Override
    public final Object l() {
        Object owner = this.ownerProducer.l();
        m0_2.b_2 factory = null;
        h_2 factoryOwner = owner instanceof h_2 ? (h_2) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.u();
        }
        if (factory == null) {
            factory = this.fragment.u();
        }
        qc.h_2.e(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
