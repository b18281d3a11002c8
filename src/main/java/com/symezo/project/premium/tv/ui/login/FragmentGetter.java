package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;



/**
 * Owner producer for the forgot-password view model. It always returns the fragment itself, so the
 * model is scoped to this fragment.
 */
public final class FragmentGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
