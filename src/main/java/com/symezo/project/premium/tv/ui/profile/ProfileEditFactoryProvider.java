/*
 * Chooses the view-model factory for the profile edit view model. It takes the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns a non-null one.
 * Otherwise it uses the given fragment's default factory. For example, an owner that is a plain
 * Object leaves factory null, so factory2 becomes the fragment's factory. factory2 starts as null
 * only as a placeholder and always holds the result by the check.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ProfileEditFactoryProvider(ProfileEditOwner profileEditOwner, Fragment fragment) {
        super(0);
        this.ownerProducer = profileEditOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory2 = null;
        // A non-implementing owner yields null, not a ClassCastException.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        } else {
            factory = factory2;
        }
        // Reached both when the owner has no default factory and when that factory is null.
        if (factory == null) {
            factory2 = this.fragment.getDefaultViewModelProviderFactory();
        } else {
            factory2 = factory;
        }
        Intrinsics.checkNotNullExpressionValue(factory2, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory2;
    }
}
