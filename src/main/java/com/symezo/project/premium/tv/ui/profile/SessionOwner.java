package com.symezo.project.premium.tv.ui.profile;

import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;



/**
 * Returns this fragment as the owner of the UserViewModel's store and factory.
 */
public final class SessionOwner extends i_2 implements a_2 {

    public final Fragment fragment;

    public SessionOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
