package app.home;


import android.content.Context;

import app.common.AppUtilsKt;

/**
 * Shows each string it receives as a toast, using the fragment's context.
 */
public final class ShowToastAction extends qc.i_2 implements pc.l_2 {
    public final HomeMoviesFragment fragment;

    public ShowToastAction(HomeMoviesFragment homeMoviesFragment) {
        super(1);
        this.fragment = homeMoviesFragment;
    }

    @Override
    public final Object k(Object obj) {
        String it = (String) obj;
        Context contaxt = this.fragment.requireContext();
        qc.h_2.c(it);
        AppUtilsKt.showToast(contaxt, it, false);
        return ec.j_2.a;
    }
}
