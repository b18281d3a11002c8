/*
 * There are two invoke overloads: the boxed one casts its argument and delegates, and the Integer
 * one does the work. Nothing happens unless movieListView is VISIBLE. When it is, the key code and
 * three global AppState strings (cursorActivity, cursorFeature and activeContentScreen) decide
 * whether movieListFragment.refreshScreen runs. The handler keeps no state of its own, so the same
 * key under the same AppState values always gives the same decision.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;
import app.common.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the My Box movie list when a left or right key moves focus between a side bar and the
 * My Box screen.
 */
public final class MyBoxKeyHandler extends Lambda implements Function1 {
        public final MyBoxContainerFragment containerFragment;
        
        public MyBoxKeyHandler(MyBoxContainerFragment fragment) {
            super(1);
            this.containerFragment = fragment;
        }
        
        @Override
        public final Object invoke(Object value) {
            // A non-Integer value throws ClassCastException here.
            invoke((Integer) value);
            // Unit is returned whatever happened, so the caller cannot tell whether a refresh ran.
            return Unit.INSTANCE;
        }
        
        public final void invoke(Integer keyCode) {
            View movieListView = this.containerFragment.movieListView;
            if (movieListView == null) {
                // Always throws if the view was never assigned, so the throw null below is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("movieListView");
                throw null;
            }
            
            // 0 is View.VISIBLE. Keys are ignored while the list is hidden.
            if (movieListView.getVisibility() == View.VISIBLE) {
                // A null key code throws only while the list is visible. With a hidden list, a
                // null is ignored.
                Intrinsics.checkNotNull(keyCode);
                MyBoxFragment movieListFragment = this.containerFragment.movieListFragment;
                boolean shouldRefresh;
                // 21 and 22 are the D-pad left and right codes. Left counts only from the right
                // bar, and right only from the left bar. Both also require the main activity and
                // the My Box screen.
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Example: key 22 with cursorActivity MAIN_ACTIVITY, cursorFeature
                    // MAIN_LEFT_BAR_FEATURE_NAME and activeContentScreen MAIN_MY_BOX_SCREEN sets
                    // shouldRefresh to true. The same key with the right bar, or a key such as 19,
                    // gives false.
                    shouldRefresh = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME") && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_MY_BOX_SCREEN");
                } else {
                    shouldRefresh = Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME") && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_MY_BOX_SCREEN");
                }
                
                if (shouldRefresh) {
                    movieListFragment.refreshScreen();
                }
            }
            
        }
    }
