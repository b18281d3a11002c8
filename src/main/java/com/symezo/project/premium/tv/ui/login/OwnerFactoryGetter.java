/*
 * Resolves the view model factory for a lazily created view model. When invoked, it calls the
 * owner producer. If the owner has its own default factory, that factory is used, otherwise the
 * fallback fragment's factory is used. The two constructors differ only in the producer type they
 * accept.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;
    public final Fragment fragment;

    public OwnerFactoryGetter(FragmentOwnerGetter ownerGetter, Fragment fragment) {
        super(0);
        this.ownerGetter = ownerGetter;
        this.fragment = fragment;
    }

    public OwnerFactoryGetter(FragmentGetter ownerProducer, Fragment fragment) {
        super(0);
        this.ownerGetter = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerGetter.invoke();
        ViewModelProvider.Factory factory = null;
        // Owners that do not implement the interface fall through to the fragment's factory.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasFactory != null) {
            factory = hasFactory.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Fails fast if both lookups produce null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
