/*
 * Reacts to left and right D-pad key codes while the movie list container is visible, reading
 * AppState's global cursor fields to decide whether the movie browse fragment should restore its
 * state. Left acts when the cursor is on the right bar and right when it is on the left bar, both
 * only while the movie screen is the active content; every other key is ignored.
 */
package app.home;

import android.view.KeyEvent;
import android.util.Log;
import android.view.View;

import app.common.AppState;

import com.symezo.project.premium.tv.ui.main.MainMovieContainerFragment;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MovieKeyHandler extends Lambda implements Function1 {

    public final MainMovieContainerFragment fragment;

    public MovieKeyHandler(MainMovieContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object keyCode) {
        // A null key code throws NullPointerException when the switch unboxes it.
        Integer code = (Integer) keyCode;

        View movieListView = this.fragment.movieListContainer;

        // An unset container raises Kotlin's uninitialized-property error rather than skipping the
        // key.
        if (movieListView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListView");
            throw null;
        } else {
            boolean isVisible = movieListView.getVisibility() == View.VISIBLE;

            if (isVisible) {
                MovieBrowseFragment browseFragment = this.fragment.movieListFragment;

                // 21: D-pad left, 22: D-pad right
                switch (code) {

                    case KeyEvent.KEYCODE_DPAD_LEFT:

                        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") &&
                            Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME") &&
                            Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_MOVIE_SCREEN")) {

                            browseFragment.restoreBrowseState();

                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:

                        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") &&
                            Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {

                            // When another screen is active, focus stays put and the four cursor
                            // fields are written to logcat under the MainActivity tag for tracing.
                            if (!Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_MOVIE_SCREEN")) {
                                Logger.debug("keypadHandler: Not request focus");
                                Log.i("MainActivity", "onKeyDown: CURSOR_CURRENT_POSITION " + AppState.cursorPosition);
                                Log.i("MainActivity", "onKeyDown: CURSOR_CURRENT_FEATURE " + AppState.cursorFeature);
                                Log.i("MainActivity", "onKeyDown: CURSOR_CURRENT_ACTIVITY " + AppState.cursorActivity);
                                Log.i("MainActivity", "onKeyDown: CURRENT_ACTIVE_CONTENT_SCREEN " + AppState.activeContentScreen);
                            } else {
                                Logger.debug("keypadHandler: request focus");
                                // Unlike the left case, this path logs before restoring, so both
                                // outcomes of a right press leave a debug trace.
                                browseFragment.restoreBrowseState();
                            }
                        }
                        break;
                }

            }
        }

        return Unit.INSTANCE;
    }
}
