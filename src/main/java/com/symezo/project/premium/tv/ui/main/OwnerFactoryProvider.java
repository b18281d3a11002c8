/*
 * Chooses a view model factory: the OwnerFragmentProvider supplies the owner, whose default
 * factory is used when it implements HasDefaultViewModelProviderFactory and returns non-null;
 * otherwise the fragment's own default factory is used. Both sources are queried on each invoke,
 * nothing is cached, and the result is checked non-null before return.
 */
package com.symezo.project.premium.tv.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Supplies the owner's default view model factory, falling back to the fragment's own. */
public final class OwnerFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;
    public final Fragment fragment;
    
    @Override
    public final Object invoke() {
        final Object owner = ownerProvider.invoke();
        final HasDefaultViewModelProviderFactory factoryOwner;
        // An owner that lacks the interface, or is null, takes the else branch, so it reaches the
        // fallback without a cast error.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory ownerFactory;
        if (factoryOwner != null) {
            ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            ownerFactory = null;
        }
        ViewModelProvider.Factory factory;
        if (((factory = ownerFactory) == null)) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        
        // Throws only when the fragment fallback also yields null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
    
    public OwnerFactoryProvider(final OwnerFragmentProvider ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }
}
