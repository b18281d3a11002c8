package app.viewmodel

import android.app.Activity
import app.common.AvatarParser
import app.common.Logger
import app.common.getStoredPreference
import com.symezo.project.premium.tv.data.model.Avatar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAvatars(viewModel: BlockPair, activity: Activity) {
    // Reading and parsing run on IO. Any Throwable ends as null instead of failing the caller.
    val avatarList: ArrayList<Avatar>? = withContext(Dispatchers.IO) {
        try {
            val str = getStoredPreference(activity, "avatar_shared_prefs", "avatar_list")
            val parser = AvatarParser()
            Logger.d("getAvatars: ${parser.parseAvatarList(str.toString())}")
            parser.parseAvatarList(str.toString())
        } catch (e: Throwable) {
            Logger.e("getAvatars: $e")
            r9.e.a().b(e)
            null
        }
    }
    // Set on the caller's dispatcher, which must be the main thread for LiveData.value.
    viewModel.avatars.value = avatarList
}
