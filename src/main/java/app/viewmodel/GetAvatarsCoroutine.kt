/*
 * Reads the saved avatar list from preferences on the IO dispatcher, parses it with AvatarParser
 * and stores the list in the given view model's avatarsLiveData. Any failure is logged and
 * reported to Crashlytics, and null is posted instead. The final assignment runs on the caller's
 * context, which must be the main thread for setting LiveData.value.
 */
package app.viewmodel

import android.app.Activity
import app.common.AvatarParser
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.common.getStoredPreference
import com.symezo.project.premium.tv.data.model.Avatar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAvatars(viewModel: AvatarViewModel, activity: Activity) {
    val avatarList: ArrayList<Avatar>? = withContext(Dispatchers.IO) {
        try {
            val str = getStoredPreference(activity, "avatar_shared_prefs", "avatar_list")
            val parser = AvatarParser()
            // parseAvatarList runs twice here, once only for this log line.
            Logger.debug("getAvatars: ${parser.parseAvatarList(str.toString())}")
            parser.parseAvatarList(str.toString())
        } catch (e: Throwable) {
            Logger.error("getAvatars: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
    viewModel.avatarsLiveData.value = avatarList
}
