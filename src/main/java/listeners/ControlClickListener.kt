/*
 * One listener class serves all the setting controls, and the constructor's type picks the action
 * when the view is clicked. Type 0 closes only the setting screen, 1 closes this activity and
 * every one below it in the task, and any other value signs out.
 */
package listeners

import android.content.Context
import android.content.Intent
import android.view.View
import app.common.AppState
import com.symezo.project.premium.tv.ui.login.LoginActivity
import com.symezo.project.premium.tv.ui.setting.SettingActivity

/**
 * Clicks of the setting screen: 0 back, 1 exit the app, 2 sign out.
 */
class ControlClickListener(private val activity: SettingActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.finishAffinity()
            else -> {
                // Signing out forgets the stored user, as an expired session (410) does, and the
                // device token the requests carry.
                activity.getSharedPreferences("user_shared_prefs", Context.MODE_PRIVATE).edit().clear().apply()
                activity.getSharedPreferences("TOKEN_SHARED_PREFS", Context.MODE_PRIVATE).edit().clear().apply()
                // Clearing the in-memory token takes effect at once: ApiClient's interceptor reads
                // it on every request, so the next request goes out without an Authorization
                // header.
                AppState.accessToken = null
                // NEW_TASK with CLEAR_TASK starts the login in a fresh task and removes the
                // signed-in screens, so back from the login cannot return to them.
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }
        }
    }
}
