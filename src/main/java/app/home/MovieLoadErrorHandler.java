/*
 * Each call runs setEmptyVisible(true) on the content view model of the held MovieBrowseFragment
 * and returns Unit. The argument is never cast, so null or a value of any type takes the same
 * path, and no call here ever passes false.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Failure callback for the movie screen. The String argument is never read, and every call marks
 * loading as failed.
 */
public final class MovieLoadErrorHandler extends Lambda implements Function1 {
    public final MovieBrowseFragment fragment;

    public MovieLoadErrorHandler(MovieBrowseFragment movieBrowseFragment) {
        super(1);
        this.fragment = movieBrowseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.fragment.getContentViewModel().setEmptyVisible(true);
        return Unit.INSTANCE;
    }
}
