/*
 * Applies a Boolean to the spotlight container of a MainMovieContainerFragment: true shows it,
 * false removes it from layout, and the shimmer container is hidden either way. Both containers
 * are read from the fragment on every call, so the fragment must have assigned them before the
 * first call. If one is missing, the call ends in an uninitialized-property exception instead of
 * being skipped.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieContainerSpotlightVisibility extends Lambda implements Function1 {

    public final MainMovieContainerFragment fragment;

    public MovieContainerSpotlightVisibility(MainMovieContainerFragment mainMovieContainerFragment) {
        super(1);
        this.fragment = mainMovieContainerFragment;
    }

    /**
     * The argument must be a non-null Boolean. spotlightView and shimmerView must both be assigned
     * before this runs, or an uninitialized-property exception is thrown.
     */
    @Override
    public final Object invoke(Object obj) {
        MainMovieContainerFragment mainMovieContainerFragment = this.fragment;
        View view = mainMovieContainerFragment.spotlightContainer;
        if (view != null) {
            Intrinsics.checkNotNull((Boolean) obj);
            // true sets VISIBLE (0) and false sets GONE (8), so a hidden spotlight releases its
            // layout space.
            view.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
            View shimmer = mainMovieContainerFragment.shimmerContainer;
            if (shimmer != null) {
                // The shimmer is always hidden here, whether the spotlight is shown or not.
                shimmer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            // The spotlight visibility was already applied above, so a missing shimmer container
            // leaves that change in place when this throws.
            Intrinsics.throwUninitializedPropertyAccessException("shimmerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spotlightView");
        throw null;
    }
}
