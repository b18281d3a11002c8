package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public OwnerViewModelFactorySupplier(OwnerSupplier ownerSupplier, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerSupplier;
        this.fragment = fragment;
    }

    /**
     * Prefers the owner's own factory when the owner has a default factory (HasDefaultViewModelProviderFactory) and returns a non-null one, and
     * otherwise falls back to the fragment's. Here both are the same fragment.
     */
    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
