/*
 * Moves focus on the main activity from a map of feature keys to button names, handling one entry
 * at a time. A left-bar entry can focus the movie button. A right-bar entry can focus switch
 * profile or history, and it also records that feature and button in AppState as the cursor.
 * Entries with any other key or value are only logged, and the call returns Unit.
 */
package app.home;

import android.view.View;

import app.common.AppState;
import com.symezo.project.premium.tv.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

public final class FocusRequestHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public FocusRequestHandler(final MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object obj) {
        // The argument must be a HashMap, since any other Map type fails here with
        // ClassCastException. A null map passes the cast but then fails checkNotNull with
        // NullPointerException.
        Map<String, Object> map = (HashMap) obj;
        final MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNull(map);
        // HashMap iteration order is unspecified, so when several entries move focus, the last one
        // visited wins.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            final Object value = entry.getValue();

            // Only the focus moves here; unlike the right-bar branches below, AppState's cursor
            // feature and position are left as they were.
            if (Intrinsics.areEqual(key, "MAIN_LEFT_BAR_FEATURE_NAME") && Intrinsics.areEqual(value, "MAIN_LEFT_BAR_BUTTON_MOVIE")) {
                View button = mainActivity.leftBarMovieContainer;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("leftBarMovieContainer");
                    throw null;
                }
                button.requestFocus();
            }


            // This runs for every entry, whether matched or not, including the left-bar entry just
            // handled.
            Logger.debug("keypadHandler: " + value);

            if (Intrinsics.areEqual(key, "MAIN_RIGHT_BAR_FEATURE_NAME")) {
                String buttonName = "MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE";

                if (Intrinsics.areEqual(value, buttonName)) {
                    View button = mainActivity.profileBarLabelSwitchProfile;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelSwitchProfile");
                        throw null;
                    }
                    button.requestFocus();

                    // Recording this pair lets MainKeyHandler start its steps from this button;
                    // for example, a later down key with this pair in AppState focuses history.
                    AppState.setCursorFeature("MAIN_RIGHT_BAR_FEATURE_NAME");
                    AppState.setCursorPosition(buttonName);
                } else {
                    buttonName = "MAIN_RIGHT_BAR_BUTTON_HISTORY";
                    if (Intrinsics.areEqual(value, buttonName)) {
                        View button = mainActivity.profileBarLabelHistory;
                        if (button == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileBarLabelHistory");
                            throw null;
                        }
                        button.requestFocus();
                        AppState.setCursorFeature("MAIN_RIGHT_BAR_FEATURE_NAME");
                        AppState.setCursorPosition(buttonName);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
