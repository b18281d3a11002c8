/*
 * Chooses the view-model factory for the avatar view model. It asks the owner producer for its
 * owner and uses that owner's default factory when the owner has one. Otherwise it falls back to
 * the given fragment's default factory. With AvatarViewModelOwner the owner is the fragment
 * itself, so when the same fragment is passed, both paths reach that fragment's factory.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public AvatarViewModelFactoryProvider(AvatarViewModelOwner avatarViewModelOwner, Fragment fragment) {
        super(0);
        this.ownerProducer = avatarViewModelOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        Object owner = this.ownerProducer.invoke();
        factory = null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here
        // instead of failing a cast. Execution then drops through to the fragment's factory.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Also covers an owner that does implement the interface but returned a null factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
