/*
 * Wraps a fragment as a one-argument Kotlin function that, when invoked with any argument,
 * switches that fragment's content view model to its empty state.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistoryLoadErrorHandler extends Lambda implements Function1 {
    public final HistoryBrowseFragment fragment;

    public HistoryLoadErrorHandler(HistoryBrowseFragment historyBrowseFragment) {
        super(1);
        this.fragment = historyBrowseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored, so any failure value passed in produces the same result: the
        // empty view is shown and nothing else changes.
        this.fragment.getContentViewModel().setEmptyVisible(true);
        return Unit.INSTANCE;
    }
}
