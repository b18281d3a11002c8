package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;



/**
 * The owner is the fragment itself, so the store and factory lookups both resolve to this
 * fragment.
 */
public final class FragmentOwnerGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public FragmentOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
