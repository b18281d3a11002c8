/*
 * Shows the received string as a toast in the fragment's context, with false as the third
 * showToast argument. A null message throws NullPointerException before anything appears, and
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
package app.home;

import android.content.Context;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction extends Lambda implements Function1 {
    public final HomeMoviesFragment fragment;

    public ShowToastAction(HomeMoviesFragment homeMoviesFragment) {
        super(1);
        this.fragment = homeMoviesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNull(it);
        AppUtilsKt.showToast(context, it, false);
        return Unit.INSTANCE;
    }
}
