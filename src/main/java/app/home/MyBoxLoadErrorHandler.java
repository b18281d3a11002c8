/*
 * Error callback for MyBoxFragment that switches its movie view model to the empty state on every
 * call. The String cast makes a non-String argument throw ClassCastException before that happens,
 * while a null argument passes the cast.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyBoxLoadErrorHandler extends Lambda implements Function1 {
    public final MyBoxFragment fragment;

    public MyBoxLoadErrorHandler(MyBoxFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object extraState) {
        String message = (String) extraState;
        int defaultRowIndex = MyBoxFragment.DEFAULT_ROW_INDEX;
        MyBoxFragment fragment = this.fragment;
        // The message text has no effect; any emission forces setEmptyVisible(true) on the fragment's movie
        // view model.
        fragment.getMovieViewModel().setEmptyVisible(true);
        return Unit.INSTANCE;
    }
}
