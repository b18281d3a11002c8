package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;



/**
 * Picks the factory for UserViewModel: the owner's default factory if it has one, otherwise the
 * fragment's. The owner here is this same fragment.
 */
public final class SessionFactoryProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;
    public final Fragment fragment;

    public SessionFactoryProvider(SessionOwner sessionOwner, Fragment fragment) {
        super(0);
        this.ownerProducer = sessionOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        ViewModelProvider.Factory factory;
        Object invoke = this.ownerProducer.l();
        factory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = invoke instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) invoke : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        h_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
