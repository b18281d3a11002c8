/*
 * Exposes a live-data holder for the avatar list, which may hold null, to observers of this view
 * model.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symezo.project.premium.tv.data.model.Avatar

/**
 * The avatars stored at start-up, loaded by getAvatars; null when none could be read.
 */
class AvatarViewModel : ViewModel() {
    @JvmField
    val avatarsLiveData = MutableLiveData<ArrayList<Avatar>?>()
}
