package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.h_2;
import qc.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;



/**
 * Picks the factory for ProfileViewModel: first the owner's default factory, and if that is
 * missing or null, the fragment's own. Both sides resolve to this fragment, since that is what
 * ProfileEditOwner returns.
 */
public final class ProfileEditFactoryProvider extends i_2 implements a_2 {

    public final a_2 ownerProducer;
    public final Fragment fragment;

    public ProfileEditFactoryProvider(ProfileEditOwner profileEditOwner, Fragment fragment) {
        super(0);
        this.ownerProducer = profileEditOwner;
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        ViewModelProvider.Factory factory;
        Object invoke = this.ownerProducer.l();
        ViewModelProvider.Factory factory2 = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = invoke instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) invoke : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        } else {
            factory = factory2;
        }
        if (factory == null) {
            factory2 = this.fragment.getDefaultViewModelProviderFactory();
        } else {
            factory2 = factory;
        }
        h_2.e(factory2, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory2;
    }
}
