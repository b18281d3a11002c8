/*
 * Produces the ViewModelProvider.Factory for LoginPinFragment's pin view model lazy: it invokes
 * the owner producer, takes that owner's default factory when the owner offers one, and otherwise
 * falls back to the fragment's own default factory.
 */
package com.symezo.project.premium.tv.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinOwnerFactoryGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public PinOwnerFactoryGetter(PinFragmentGetter ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched on every invoke rather than kept; with PinFragmentGetter it is the
        // fragment itself, so the first lookup is the fragment's default factory.
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory viewModelProviderFactory =
                hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // this.fragment.getDefaultViewModelProviderFactory() is used only when the owner is not a
        // HasDefaultViewModelProviderFactory, or when that owner yields null.
        if (viewModelProviderFactory == null) {
            viewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if both lookups gave null, so the lazy never receives a null factory.
        Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return viewModelProviderFactory;
    }
}
