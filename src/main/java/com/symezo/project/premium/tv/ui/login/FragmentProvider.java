package com.symezo.project.premium.tv.ui.login;

import functions.Function0;
import runtime.Lambda;
import androidx.fragment.app.Fragment;



/**
 * Supplies the fragment that owns the view model.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    
    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
    
}
