/*
 * Shows each received string as a toast in the context of its SpotlightFragment, then returns
 * Unit.
 */
package app.home;

import android.content.Context;

import app.common.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageHandler extends Lambda implements Function1 {

    public final SpotlightFragment owner;

    public ShowMessageHandler(final SpotlightFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj) {
        String message = (String) obj;
        // requireContext throws IllegalStateException when the fragment is not attached, and a
        // null message fails checkNotNull with NullPointerException.
        Context context = owner.requireContext();
        Intrinsics.checkNotNull(message);
        AppUtilsKt.showToast(context, message, false);
        return Unit.INSTANCE;
    }
}
