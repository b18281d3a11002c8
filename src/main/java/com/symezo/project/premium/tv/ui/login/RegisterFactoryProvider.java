/*
 * Picks a view model factory in two steps: it asks the owner from RegisterOwnerProvider for its
 * default factory, and if that owner does not implement HasDefaultViewModelProviderFactory or
 * returns null, it uses the fragment's own default factory. The owner is fetched anew on every
 * invoke.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own.
 */
public final class RegisterFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;
    public final Fragment fragment;

    public RegisterFactoryProvider(final RegisterOwnerProvider ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final Object owner = ownerProvider.invoke();
        // An owner that lacks the interface, or is null, becomes null here instead of failing a
        // cast.
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws only when both the owner and the fragment fallback gave null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
