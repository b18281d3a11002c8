package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;



/**
 * Factory producer for LoginPinViewModel. It prefers the owner's own default factory.
 */
public final class PinOwnerFactoryGetter extends i_2 implements a_2 {
    public final a_2 ownerProducer;
    public final Fragment fragment;

    public PinOwnerFactoryGetter(PinFragmentGetter ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        // The owner is produced again on each call rather than cached here.
        Object owner = this.ownerProducer.l();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory viewModelProviderFactory =
                hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // this.fragment.getDefaultViewModelProviderFactory() is used only when the owner is not a
        // HasDefaultViewModelProviderFactory, or when that owner yields null.
        if (viewModelProviderFactory == null) {
            viewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        h_2.e(viewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return viewModelProviderFactory;
    }
}
