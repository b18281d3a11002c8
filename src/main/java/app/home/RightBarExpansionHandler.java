/*
 * Forwards a Boolean argument to the held MainActivity's setRightBarExpanded and returns Unit, so
 * the activity alone decides what expanding the bar means.
 */
package app.home;

import com.symezo.project.premium.tv.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes a Boolean to setRightBarExpanded. A null value makes checkNotNull throw before the
 * activity is touched.
 */
public final class RightBarExpansionHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public RightBarExpansionHandler(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj) {
        MainActivity mainActivity = this.activity;
        // The null check comes before the cast: null fails here, and a non-Boolean value fails at
        // the cast on the next line with ClassCastException.
        Intrinsics.checkNotNull(obj);
        boolean boolValue = ((Boolean) obj).booleanValue();
        mainActivity.setRightBarExpanded(boolValue);
        return Unit.INSTANCE;
    }
}
