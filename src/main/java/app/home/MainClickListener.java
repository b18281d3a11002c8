/*
 * Routes a click on one of the main screen's bar buttons to MainActivity, turning the index fixed
 * at construction into a button key string. Indexes 0 to 2 go to onRightBarButtonClick, 3 to 7 go
 * to onLeftBarButtonClick, and any other index falls to the default branch.
 */
package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    /**
     * The switch reads only this field and never the clicked View, so which button a listener
     * reports is decided when it is built.
     */
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Any index outside 0 to 7, such as 8 or -1, lands here and reports the MY_BOX key.
            default: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_MY_BOX");
                return;
            }
            case 7: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_TV");
                return;
            }
            case 6: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_MOVIE");
                return;
            }
            case 5: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_HOME");
                return;
            }
            case 4: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_SEARCH");
                return;
            }
            case 3: {
                this.activity.onLeftBarButtonClick("MAIN_LEFT_BAR_BUTTON_SETTING");
                return;
            }
            case 2: {
                this.activity.onRightBarButtonClick("MAIN_RIGHT_BAR_BUTTON_UPGRADE");
                return;
            }
            case 1: {
                this.activity.onRightBarButtonClick("MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE");
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the HISTORY call below,
            // which no other index reaches.
            case 0: 
        }
        this.activity.onRightBarButtonClick("MAIN_RIGHT_BAR_BUTTON_HISTORY");
    }
}
