/*
 * Supplies a view model factory in two steps: ask the owner from ProfileListDeviceOwner for its
 * default factory, or else fall back to the captured fragment's default factory. The owner
 * producer is invoked anew each time. A factory from the owner is returned without the null check
 * that the fallback gets. The constructor takes a ProfileListDeviceOwner, the same type the device
 * store supplier takes, so factory and store can come from one owner.
 */
package com.symezo.project.premium.tv.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileListDeviceFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Typed as raw Function0, though the constructor only ever stores a ProfileListDeviceOwner.
     */
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ProfileListDeviceFactoryProvider(ProfileListDeviceOwner owner, Fragment fragment) {
        super(0);
        this.ownerProducer = owner;
        this.fragment = fragment;
    }

    /**
     * The owner from ProfileListDeviceOwner is this same fragment, so both steps query one object. Step 2 runs only
     * when the owner lacks HasDefaultViewModelProviderFactory or returns null. Its result must be
     * non-null, or checkNotNullExpressionValue throws. The returned factory builds
     * DeviceViewModel.
     */
    @Override // Function0
    public ViewModelProvider.Factory invoke() {
        // Chain factory lookup pattern
        // 1. Check if owner provides one
        ViewModelProvider.Factory factory = null;
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // This early return skips the fallback entirely, so the fragment's own factory is never
        // asked for when the owner supplies one.
        if (factory != null) {
            return factory;
        }
        // 2. Use Fragments's default factory
        ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultFactory;
    }
}
