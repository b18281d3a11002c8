package app.home;

import android.view.View;

import com.symezo.project.premium.tv.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves every bar button. index picks the button: 0 to 2 are right-bar
 * buttons, 3 to 7 are left-bar buttons, and any other value gives MY_BOX.
 */
public final class MainFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final MainActivity activity;

    public MainFocusListener(MainActivity mainActivity, int n) {
        this.index = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        int n;
        switch (index) {
            default: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_MY_BOX", bl);
                return;
            }
            case 7: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_TV", bl);
                return;
            }
            case 6: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_MOVIE", bl);
                return;
            }
            case 5: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_HOME", bl);
                return;
            }
            case 4: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_SETTING", bl);
                return;
            }
            // Here 3 is SEARCH and 4 is SETTING. MainClickListener maps these two indexes the
            // other way round.
            case 3: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateLeftBarSelection("MAIN_LEFT_BAR_BUTTON_SEARCH", bl);
                return;
            }
            case 2: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_UPGRADE", bl);
                return;
            }
            case 1: {
                n = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_SWITCH_PROFILE", bl);
                return;
            }
            // Case 0 has no body and falls out of the switch to the HISTORY call below.
            case 0: 
        }
        n = MainActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.updateRightBarSelection("MAIN_RIGHT_BAR_BUTTON_HISTORY", bl);
    }
}
