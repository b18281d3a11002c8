/*
 * Forwards each focus gain and loss to SettingActivity.highlightControl with a key naming the
 * control; any type other than 0 maps to the sign-out key.
 */
package listeners

import android.view.View
import com.symezo.project.premium.tv.ui.setting.SettingActivity

/**
 * Focus of the setting screen's controls: 0 exit app, 1 sign out.
 */
class ControlFocusListener(private val activity: SettingActivity, private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        activity.highlightControl(if (type == 0) "CONTROL_EXIT_APP" else "CONTROL_SIGN_OUT", hasFocus)
    }
}
