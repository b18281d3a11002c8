package com.symezo.project.premium.tv.ui.login;

import pc.a_2;
import qc.i_2;
import android.os.Bundle;

import androidx.fragment.app.Fragment;



/**
 * Never returns null. A fragment without arguments fails with an IllegalStateException that names
 * it.
 */
public final class ArgumentsGetter extends i_2 implements a_2 {
    public final Fragment fragment;

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object l() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
