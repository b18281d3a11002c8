/*
 * Reacts to a D-pad key code while the history list is visible, reading the global cursor fields
 * in AppState to decide where focus goes next. Up from the history list posts a focus request for
 * the right bar's history button through the navigation view model. Left from the right bar, or
 * right from the left bar, makes the history browse fragment restore its state, but only while the
 * history screen is the active content. Other keys, and any key while the list is hidden, change
 * nothing.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;

import app.common.AppState;
import app.movie.blocks.NavigationViewModel;

import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistoryKeyHandler extends Lambda implements Function1 {

    public final HistoryContainerFragment fragment;

    public HistoryKeyHandler(HistoryContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object keyCode) {
        // The switch unboxes this Integer, so a null argument throws NullPointerException.
        Integer code = (Integer) keyCode;
        View movieListView =
            fragment.movieListView;

        // A list view that was never set raises Kotlin's uninitialized-property error instead of
        // skipping the key.
        if (movieListView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieListView");
            throw null;
        } else {
            boolean isVisible =
                movieListView.getVisibility() == View.VISIBLE;

            // Keys arriving while the list is invisible or gone fall straight through to the Unit
            // return.
            if (isVisible) {
                HistoryBrowseFragment historyFragment =
                    this.fragment.movieListFragment;

                // 19: D-pad up, 21: D-pad left, 22: D-pad right
                switch (code) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") &&
                            Intrinsics.areEqual(AppState.cursorFeature, "MAIN_HISTORY_FEATURE") &&
                            Intrinsics.areEqual(AppState.cursorPosition, "MAIN_HISTORY_LIST")) {

                            HashMap<String, Object> payload = new HashMap<>();
                            payload.put("MAIN_RIGHT_BAR_FEATURE_NAME", "MAIN_RIGHT_BAR_BUTTON_HISTORY");
                            // The request is a one-entry map keyed by the right-bar feature name
                            // with the history button as its value, published on the navigation
                            // view model's focusRequests.
                            historyFragment.getNavigationViewModel().focusRequests.setValue(payload);
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_LEFT:

                        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") &&
                            Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {

                            // Within the right-bar case, only an active history screen restores
                            // browse state; any other screen just logs.
                            if (Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_HISTORY_SCREEN")) {
                                historyFragment.restoreBrowseState();
                                Logger.debug("keypadHandler: focus");
                            } else {
                                Logger.debug("keypadHandler: not focus");
                            }

                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:

                        if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") &&
                            Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME") &&
                            Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_HISTORY_SCREEN")) {

                            historyFragment.restoreBrowseState();
                        }
                        break;
                }

            }
        }

        return Unit.INSTANCE;
    }
}
