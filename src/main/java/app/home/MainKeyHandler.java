package app.home;

import android.view.KeyEvent;
import android.view.View;

import app.common.AppState;
import com.symezo.project.premium.tv.ui.main.MainActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Moves focus on the main screen for D-pad key codes, and only while AppState.cursorActivity is
 * "MAIN_ACTIVITY". The left bar runs from top to bottom as search, home, movie, TV, my box,
 * setting. The right bar runs as switch profile, history, upgrade. Up and down step one place
 * along that order.
 */
public final class MainKeyHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainKeyHandler(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object input) {
        // A null key code matches no branch and does nothing.
        Integer input1 = (Integer) input;
        final MainActivity activity = this.activity;

        // Key codes: 19 up, 20 down, 21 left, 22 right.
        if (input1 != null && input1 == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Left from the right bar hands the cursor to the spotlight, but only on the home
            // screen and not while the history fragment is active.
            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                androidx.fragment.app.Fragment activeFragment = activity.activeFragment;
                // An unset activeFragment throws UninitializedPropertyAccessException. Every view
                // read below follows the same rule, so each must be set on the activity before
                // keys arrive.
                if (activeFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                    throw null;
                }
                if (!Intrinsics.areEqual(activeFragment, (Object) activity.historyFragment) && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_HOME_SCREEN")) {
                    HashMap<String, Object> stateHashMap = new HashMap<>();
                    // The key names the receiver and the value names the transition.
                    // dispatchKeypadEvent receives the whole map.
                    stateHashMap.put("MOVIE_HOME_SPOTLIGHT", "TRANSITION_FROM_PROFILE_BAR_TO_SPOTLIGHT");
                    activity.getViewModel().dispatchKeypadEvent(stateHashMap);
                }
            }
        } else {
            if (input1 != null && input1 == KeyEvent.KEYCODE_DPAD_UP) {
                if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {
                    String cursorPosition = AppState.cursorPosition;

                    // cursorPosition must be non-null here, because a switch on a null String
                    // throws NullPointerException. Positions not listed are ignored.
                    switch (cursorPosition) {
                        case "MAIN_LEFT_BAR_BUTTON_SETTING": {
                            View view4 = activity.leftBarMyBoxContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarMyBoxContainer");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_HOME": {
                            View view4 = activity.leftBarSearchContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarSearchContainer");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        // Search is the top of the left bar, so up leaves it. The left bar is
                        // deactivated and the profile bar activated before focus moves to switch
                        // profile.
                        case "MAIN_LEFT_BAR_BUTTON_SEARCH": {
                            int defaultFlags = MainActivity.DEFAULT_FLAGS;
                            activity.getViewModel().setLeftBarActive(false);
                            activity.getViewModel().setProfileBarActive(true);
                            View view4 = activity.profileBarLabelSwitchProfile;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelSwitchProfile");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_TV": {
                            View view4 = activity.leftBarMovieContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarMovieContainer");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_MOVIE": {
                            View view4 = activity.leftBarHomeContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarHomeContainer");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_MY_BOX": {
                            View view4 = activity.leftBarTVContainer;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarTVContainer");
                                throw null;
                            }
                            view4.requestFocus();
                            break;
                        }
                        default:
                            break;
                    }
                } else if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                    String cursorPosition = AppState.cursorPosition;

                    // Same rule as above: cursorPosition must be non-null, and unlisted positions
                    // are ignored.
                    switch (cursorPosition) {
                        // Switch profile is the top of the right bar, so up crosses back to the
                        // left bar's search button. Which bar is active is swapped before
                        // focusing.
                        case "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE": {
                            int defaultFlags = MainActivity.DEFAULT_FLAGS;
                            activity.getViewModel().setProfileBarActive(false);
                            activity.getViewModel().setLeftBarActive(true);
                            View view6 = activity.leftBarSearchContainer;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarSearchContainer");
                                throw null;
                            }
                            view6.requestFocus();
                            break;
                        }

                        case "MAIN_RIGHT_BAR_BUTTON_HISTORY": {
                            View view6 = activity.profileBarLabelSwitchProfile;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelSwitchProfile");
                                throw null;
                            }
                            view6.requestFocus();
                            break;
                        }
                        case "MAIN_RIGHT_BAR_BUTTON_UPGRADE": {
                            View view7 = activity.profileBarLabelHistory;
                            if (view7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelHistory");
                                throw null;
                            }
                            view7.requestFocus();
                            break;
                        }
                        default:
                            break;
                    }

                }
            } else if ((input1 == null || input1 != KeyEvent.KEYCODE_DPAD_RIGHT)) {
                if (input1 != null && input1 == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down from my box lands on setting. Setting is the bottom of the bar, so down
                    // from it does nothing.
                    if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {
                        // A null cursorPosition throws NullPointerException in this switch.
                        switch (AppState.cursorPosition) {
                            case "MAIN_LEFT_BAR_BUTTON_HOME": {
                                View view8 = activity.leftBarMovieContainer;
                                if (view8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarMovieContainer");
                                    throw null;
                                }
                                view8.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_SEARCH": {
                                View view9 = activity.leftBarHomeContainer;
                                if (view9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarHomeContainer");
                                    throw null;
                                }
                                view9.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_TV": {
                                View view10 = activity.leftBarMyBoxContainer;
                                if (view10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarMyBoxContainer");
                                    throw null;
                                }
                                view10.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_MOVIE": {
                                View view11 = activity.leftBarTVContainer;
                                if (view11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarTVContainer");
                                    throw null;
                                }
                                view11.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_MY_BOX": {
                                View view12 = activity.leftBarSettingContainer;
                                if (view12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarSettingContainer");
                                    throw null;
                                }
                                view12.requestFocus();
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // This is checked separately, not as an else, so AppState is read again after
                    // the left-bar block. Upgrade is the bottom of the right bar, so down from it
                    // does nothing.
                    if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                        String cursorPosition2 = AppState.cursorPosition;

                        if (Intrinsics.areEqual(cursorPosition2, "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE")) {
                            View view = activity.profileBarLabelHistory;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelHistory");
                                throw null;
                            }
                            view.requestFocus();
                        } else if (Intrinsics.areEqual(cursorPosition2, "MAIN_RIGHT_BAR_BUTTON_HISTORY")) {
                            View view13 = activity.profileBarLabelUpgrade;
                            if (view13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelUpgrade");
                                throw null;
                            }
                            view13.requestFocus();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;

    }
}
