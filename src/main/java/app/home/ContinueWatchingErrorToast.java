/*
 * Shows a continue-watching error message as a toast. HomeMoviesFragment feeds it the
 * continueWatchingError values through a SwitchObserver.
 */
package app.home;

import android.content.Context;

import app.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinueWatchingErrorToast extends Lambda implements Function1 {
    public final HomeMoviesFragment fragment;

    public ContinueWatchingErrorToast(HomeMoviesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String sectionName = (String) value;
        // requireContext throws IllegalStateException when the fragment is detached, so a late
        // error value fails here instead of showing a toast.
        Context context = this.fragment.requireContext();
        // A null message throws before any toast appears.
        Intrinsics.checkNotNull(sectionName);
        AppUtilsKt.showToast(context, sectionName, false);
        return Unit.INSTANCE;
    }
}
