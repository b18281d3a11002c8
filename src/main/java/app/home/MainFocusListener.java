/*
 * Forwards focus gains and losses of the main screen's bar buttons to MainActivity, keyed by an
 * index fixed at construction. Indexes 0 to 2 call updateRightBarSelection and 3 to 7 call
 * updateLeftBarSelection, each passing hasFocus unchanged, so one listener covers both entering
 * and leaving a button.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainActivity;

public final class MainFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final MainActivity activity;

    public MainFocusListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The View argument is ignored. Here index 3 reports SEARCH and index 4 reports SETTING,
        // so new MainFocusListener(activity, 4) sends the SETTING key.
        switch (index) {
            // Any index outside 0 to 7, such as 9 or -1, updates the left bar's MY_BOX entry.
            default: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_MY_BOX", hasFocus);
                return;
            }
            case 7: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_TV", hasFocus);
                return;
            }
            case 6: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_MOVIE", hasFocus);
                return;
            }
            case 5: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_HOME", hasFocus);
                return;
            }
            case 4: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_SETTING", hasFocus);
                return;
            }
            case 3: {
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_SEARCH", hasFocus);
                return;
            }
            case 2: {
                this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_UPGRADE", hasFocus);
                return;
            }
            case 1: {
                this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE", hasFocus);
                return;
            }
            // Case 0 has no body and leaves the switch to reach the HISTORY update below.
            case 0: 
        }
        this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_HISTORY", hasFocus);
    }
}
