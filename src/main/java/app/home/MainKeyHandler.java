/*
 * Steps focus around the main screen's two side bars in answer to one D-pad key code at a time,
 * reading AppState to find which bar holds the cursor and where. Each step calls requestFocus on a
 * target view in MainActivity. Crossing between the bars also flips the view model's left-bar and
 * profile-bar flags. A left key from the right bar may instead ask for the home spotlight through
 * sendFocusRequest. No line in this class writes AppState, so the position read on the next key
 * comes from code elsewhere, FocusRequestHandler being one writer.
 */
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
    /**
     * This is the activity whose views and view model every branch reads; its fields are read at
     * call time, so views set after construction are seen.
     */
    public final MainActivity activity;

    public MainKeyHandler(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        // A null key code matches no branch and the call just returns Unit; a value that is not an
        // Integer fails here with ClassCastException.
        Integer keyCode = (Integer) value;
        final MainActivity activity = this.activity;

        // Key codes: 19 up, 20 down, 21 left, 22 right.
        if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // A left key while the cursor is on the left bar, or outside the main activity, does
            // nothing.
            if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                androidx.fragment.app.Fragment activeFragment = activity.activeFragment;
                // An unset activeFragment throws UninitializedPropertyAccessException. Every button
                // read below follows the same rule, so each must be set on the activity before
                // keys arrive.
                if (activeFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                    throw null;
                }
                // The hand-off is skipped when the history fragment is the active one or the
                // content screen is not the home screen, and this handler then does nothing.
                if (!Intrinsics.areEqual(activeFragment, (Object) activity.historyFragment) && Intrinsics.areEqual(AppState.activeContentScreen, "MAIN_HOME_SCREEN")) {
                    HashMap<String, Object> stateHashMap = new HashMap<>();
                    // The key names the receiver and the value names the transition.
                    // sendFocusRequest receives the whole map.
                    stateHashMap.put("MOVIE_HOME_SPOTLIGHT", "TRANSITION_FROM_PROFILE_BAR_TO_SPOTLIGHT");
                    // This branch moves no view itself, and FocusRequestHandler has no case for
                    // the MOVIE_HOME_SPOTLIGHT key, so it would only log this entry.
                    activity.getViewModel().sendFocusRequest(stateHashMap);
                }
            }
        } else {
            if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {
                    String cursorPosition = AppState.cursorPosition;

                    // A Java switch on a String throws NullPointerException when the value is
                    // null, so cursorPosition must be set before an up key arrives while the left
                    // bar holds the cursor.
                    switch (cursorPosition) {
                        // The cases are in no screen order; each maps a button to the one above
                        // it, so setting goes to my box and my box goes to TV.
                        case "MAIN_LEFT_BAR_BUTTON_SETTING": {
                            View button = activity.leftBarMyBoxContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarMyBoxContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_HOME": {
                            View button = activity.leftBarSearchContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarSearchContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        // Search is the top of the left bar, so up crosses to the right bar: the
                        // left bar is marked inactive and the profile bar active before switch
                        // profile takes focus.
                        case "MAIN_LEFT_BAR_BUTTON_SEARCH": {
                            activity.getViewModel().setLeftBarActive(false);
                            activity.getViewModel().setProfileBarActive(true);
                            View button = activity.profileBarLabelSwitchProfile;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelSwitchProfile");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        // For example, a cursor on the left bar at MAIN_LEFT_BAR_BUTTON_TV with an
                        // up key lands here and focuses the movie button.
                        case "MAIN_LEFT_BAR_BUTTON_TV": {
                            View button = activity.leftBarMovieContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarMovieContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_MOVIE": {
                            View button = activity.leftBarHomeContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarHomeContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        case "MAIN_LEFT_BAR_BUTTON_MY_BOX": {
                            View button = activity.leftBarTVContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarTVContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        // Any other position, including an empty string, leaves this handler doing
                        // nothing.
                        default:
                            break;
                    }
                } else if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                    String cursorPosition = AppState.cursorPosition;

                    // The same null rule holds as in the left-bar switch: a null cursorPosition
                    // throws NullPointerException here.
                    switch (cursorPosition) {
                        // Switch profile is the top of the right bar, so up wraps back to the left
                        // bar's search button, flipping the two bar flags the other way. Repeated
                        // up keys from search and from switch profile therefore alternate between
                        // those two buttons.
                        case "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE": {
                            activity.getViewModel().setProfileBarActive(false);
                            activity.getViewModel().setLeftBarActive(true);
                            View button = activity.leftBarSearchContainer;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("leftBarSearchContainer");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }

                        case "MAIN_RIGHT_BAR_BUTTON_HISTORY": {
                            View button = activity.profileBarLabelSwitchProfile;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelSwitchProfile");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        case "MAIN_RIGHT_BAR_BUTTON_UPGRADE": {
                            View button = activity.profileBarLabelHistory;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelHistory");
                                throw null;
                            }
                            button.requestFocus();
                            break;
                        }
                        default:
                            break;
                    }

                }
            } else if ((keyCode == null || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT)) {
                if (keyCode != null && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_LEFT_BAR_FEATURE_NAME")) {
                        // There is no null guard here either, so a null cursorPosition throws
                        // NullPointerException from the switch.
                        switch (AppState.cursorPosition) {
                            case "MAIN_LEFT_BAR_BUTTON_HOME": {
                                View button = activity.leftBarMovieContainer;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarMovieContainer");
                                    throw null;
                                }
                                button.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_SEARCH": {
                                View button = activity.leftBarHomeContainer;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarHomeContainer");
                                    throw null;
                                }
                                button.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_TV": {
                                View button = activity.leftBarMyBoxContainer;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarMyBoxContainer");
                                    throw null;
                                }
                                button.requestFocus();
                                break;
                            }
                            case "MAIN_LEFT_BAR_BUTTON_MOVIE": {
                                View button = activity.leftBarTVContainer;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarTVContainer");
                                    throw null;
                                }
                                button.requestFocus();
                                break;
                            }
                            // My box is the last left-bar step down. Setting, the bottom, has no
                            // case, so a down key there does nothing and never crosses bars,
                            // unlike up from search.
                            case "MAIN_LEFT_BAR_BUTTON_MY_BOX": {
                                View button = activity.leftBarSettingContainer;
                                if (button == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("leftBarSettingContainer");
                                    throw null;
                                }
                                button.requestFocus();
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // This is a separate if, not an else, so AppState is read afresh after the
                    // left-bar switch; the two tests cannot both pass unless cursorFeature changes
                    // in between.
                    if (Intrinsics.areEqual(AppState.cursorActivity, "MAIN_ACTIVITY") && Intrinsics.areEqual(AppState.cursorFeature, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                        String cursorPosition2 = AppState.cursorPosition;

                        // The position is compared with areEqual rather than a switch, so a null
                        // position here just matches nothing; upgrade, the bottom, has no branch.
                        if (Intrinsics.areEqual(cursorPosition2, "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE")) {
                            View button = activity.profileBarLabelHistory;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelHistory");
                                throw null;
                            }
                            button.requestFocus();
                        } else if (Intrinsics.areEqual(cursorPosition2, "MAIN_RIGHT_BAR_BUTTON_HISTORY")) {
                            View button = activity.profileBarLabelUpgrade;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelUpgrade");
                                throw null;
                            }
                            button.requestFocus();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;

    }
}
