package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class OwnerViewModelFactorySupplier extends qc.i_2 implements pc.a_2 {
    public final Fragment fragment;
    public final pc.a_2 ownerProducer;

    public OwnerViewModelFactorySupplier(OwnerSupplier ownerSupplier, Fragment fragment) {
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
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        qc.h_2.e(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
