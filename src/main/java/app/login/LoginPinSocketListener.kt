/*
 * Handles socket.io events for the login PIN screen, and eventType picks the branch. With 0, the
 * login-detail reply is decoded. Success stores the user and announces the device through
 * DeviceViewModel, and failure shows the user-not-found dialog. Any other value reads an
 * authorization Boolean and hands it to a LoginPinTask on the UI thread.
 */
package app.login

import android.os.Build
import app.viewmodel.DeviceViewModel
import com.symezo.project.premium.tv.data.model.UserAPIResponse
import com.symezo.project.premium.tv.ui.login.LoginPinFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger
import app.util.ViewModelUtils
import io.socket.emitter.Emitter

class LoginPinSocketListener(
    private val fragment: LoginPinFragment,
    private val eventType: Int,
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        // eventType is fixed at construction, so each instance handles only one kind of event.
        when (this.eventType) {
            0 -> {
                Logger.info("onLoginDetail:")
                // A missing or null payload skips the response without logging an error.
                if (args.isNotEmpty() && args[0] != null) {
                    val responseText = args[0].toString()
                    // With the default Json settings, malformed text, a missing required field or
                    // an unknown key throws SerializationException, and the exception leaves call
                    // uncaught.
                    val userAPIResponse = Json.decodeFromString<UserAPIResponse>(responseText)

                    if (userAPIResponse.status == 1) {
                        // Status 1 means success. If data is null, the !! throws.
                        ViewModelUtils.saveUser(fragment.requireActivity(), userAPIResponse.data!!)

                        // The cast throws ClassCastException if deviceViewModel holds any other
                        // type.
                        val deviceViewModel = fragment.deviceViewModel.value as DeviceViewModel
                        // Saving the user and announcing the device run on whatever thread invoked
                        // the listener. Only the dialog and the LoginPinTask are posted to the UI
                        // thread.
                        val context = fragment.requireContext()
                        val contentResolver = fragment.requireActivity().contentResolver
                        // This gives "<model> - <manufacturer>". osVersion is the API level as
                        // text, for example "33".
                        val manufacturerName = Build.MODEL + " - " + Build.MANUFACTURER
                        val osVersion = Build.VERSION.SDK_INT.toString()
                        deviceViewModel.announceDevice(context, contentResolver, manufacturerName, osVersion)
                    } else {
                        // The dialog is posted to the main thread, whichever thread called this.
                        fragment.requireActivity().runOnUiThread { fragment.showUserNotFoundDialog() }
                    }

                }
            }
            else -> {
                // This throws if args is empty or if args[0] is not a non-null Boolean.
                val isAuthorized = args[0] as Boolean
                Logger.info("onAuthorizingLogin: $isAuthorized")
                // The Boolean read above is passed to LoginPinTask, which runs on the main thread.
                fragment.requireActivity().runOnUiThread(LoginPinTask(0, fragment, isAuthorized))
            }
        }
    }

}
