package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import androidx.fragment.app.Fragment;



/**
 * Owner producer for LoginPinViewModel. It always returns the fragment itself, so the model is
 * scoped to it.
 */
public final class PinFragmentGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public PinFragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        return this.fragment;
    }
}
