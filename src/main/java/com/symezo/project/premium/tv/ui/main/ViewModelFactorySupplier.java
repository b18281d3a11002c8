/*
 * Picks the ViewModel factory for a lazily created ViewModel. It asks the owner from the wrapped
 * supplier for its default factory, and only when the owner cannot give one does it use the given
 * fragment's default factory. Paired with the same owner supplier as the store supplier, it keeps
 * the factory and store tied to one owner.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProvider;

    public ViewModelFactorySupplier(OwnerSupplier ownerSupplier, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerSupplier;
        this.fragment = fragment;
    }

    @Override  // Function0
    public final Object invoke() {
        Object owner = this.ownerProvider.invoke();
        ViewModelProvider.Factory factory = null;
        // An owner that does not implement HasDefaultViewModelProviderFactory leaves factory null
        // and goes straight to the fallback.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // Falls back to the fragment's own factory when the owner provides none
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if neither the owner nor the fragment produced a factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
