package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;



/**
 * Returns this fragment as the owner of the avatar view model's store and factory.
 */
public final class AvatarViewModelOwner extends i_2 implements a_2 {

    public final Fragment fragment;

    public AvatarViewModelOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
