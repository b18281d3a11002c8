/*
 * Chooses the view-model factory for the user view model. It uses the owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back
 * to the given fragment's default factory. The check after that guarantees the caller never
 * receives null.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public SessionFactoryProvider(SessionOwner sessionOwner, Fragment fragment) {
        super(0);
        this.ownerProducer = sessionOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        Object owner = this.ownerProducer.invoke();
        factory = null;
        // An owner without the interface yields null here, not a failed cast.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Covers both a missing interface and a null factory from the owner.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
