/*
 * Key callback for MainTvFragment that calls restoreBrowseState on its TV list fragment when a
 * D-pad left or right key arrives under the matching AppState cursor values. It first checks that
 * the list fragment is attached, shown and laid out on a window, and reads the key code only after
 * that. Keys sent before the list is ready are therefore dropped without error, even a null key.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;

import app.common.AppState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TvKeyHandler extends Lambda implements Function1 {
    public final MainTvFragment fragment;

    public TvKeyHandler(MainTvFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object keyCode) {
        Integer keyCodeInteger = (Integer) keyCode;
        MainTvFragment fragment = this.fragment;
        // tvListFragment is dereferenced without a null check, so the fragment must have created
        // it before any key is delivered.
        androidx.fragment.app.Fragment tvList = fragment.tvListFragment;
        Object host = tvList.getHost();
        // Keys are acted on only while the list fragment is attached and its view is on a window
        // and VISIBLE. Otherwise the event is dropped.
        boolean isFragmentReady = host != null && tvList.isAdded();
        // The && chain stops at the first failing test, so a null view never reaches
        // getWindowToken or getVisibility.
        boolean isNotDestroyed = !tvList.isHidden() && tvList.getView() != null && tvList.getView().getWindowToken() != null && tvList.getView().getVisibility() == View.VISIBLE;
        if (isFragmentReady && isNotDestroyed) {
            Intrinsics.checkNotNull(keyCodeInteger);
            int keyCodeValue = keyCodeInteger;
            TvBrowseFragment tvListFragment = fragment.tvListFragment;
            // 21 is DPAD_LEFT, 22 is DPAD_RIGHT
            if (keyCodeValue != KeyEvent.KEYCODE_DPAD_LEFT
                    ? keyCodeValue == KeyEvent.KEYCODE_DPAD_RIGHT && Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY")
                    && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME") && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_TV_SCREEN")
                    : Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")
                    && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_TV_SCREEN")) {
                // LEFT pulls focus into the list from the right bar, RIGHT from the left bar. Both
                // apply only on the main TV screen of the main activity.
                tvListFragment.restoreBrowseState();
            }
        }

        return Unit.INSTANCE;
    }
}
