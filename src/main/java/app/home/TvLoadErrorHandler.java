/*
 * Error callback bound to a TvBrowseFragment. Whatever arrives, including null or a value of any
 * type since nothing is cast, the call ends in setEmptyVisible(true) on the fragment's content
 * view model and returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TvLoadErrorHandler extends Lambda implements Function1 {

    public final TvBrowseFragment fragment;

    public TvLoadErrorHandler(TvBrowseFragment tvBrowseFragment) {
        super(1);
        this.fragment = tvBrowseFragment;
    }

    /**
     * The argument is ignored, and every call sets the progress flag to true. Nothing in this
     * class ever sets it back to false.
     */
    @Override
    public final Object invoke(Object obj) {
        this.fragment.getContentViewModel().setEmptyVisible(true);
        return Unit.INSTANCE;
    }
}
