/*
 * Forwards a Boolean argument to the held MainActivity's setLeftBarExpanded and returns Unit. A
 * non-Boolean argument fails at the cast, and a null one fails at checkNotNull, so in both cases
 * the activity is never called.
 */
package app.home;

import com.symezo.project.premium.tv.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftBarExpansionHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public LeftBarExpansionHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNull(bool);
        // Auto-unboxing a null Boolean here would throw NullPointerException.
        boolean expanded = bool;
        this.activity.setLeftBarExpanded(expanded);
        return Unit.INSTANCE;
    }
}
