/*
 * Holds the player screen's shared state as LiveData and runs its network calls in viewModelScope,
 * so they stop when the view model is cleared. logPlayback fetches the playable source and then
 * the subtitles, one after the other, and publishes both together in one PlaybackSourcesResult.
 * updateContinueWatching sends the watch position and reports failures as toasts. The activity and
 * fragments set and observe the other fields, so values pass between them without direct
 * references.
 */
package app.playback

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apirepository.ApiRepository
import app.common.showToast
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.PlayableSourceAPIResponse
import com.symezo.project.premium.tv.data.model.SeekPreview
import com.symezo.project.premium.tv.data.model.Subtitle
import com.symezo.project.premium.tv.data.model.SubtitleAPIResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Shared by PlayerActivity and its three fragments (activity scope): what is played, the key codes
 * the activity forwards, the seek overlay and the subtitle panel.
 */
class PlayerViewModel : ViewModel() {

    /**
     * One repository per view model; both network calls go through it.
     */
    val repository = ApiRepository()

    /**
     * The launch parameters PlayerActivity received: movieInfo, movieDetail, episode (shows) and
     * isApplyContinueWatchingAtStart.
     */
    @JvmField
    val launchParamsLive = MutableLiveData<HashMap<String, Any>>()

    /**
     * The playable source and the subtitles of what is played.
     */
    @JvmField
    val playbackSourcesLive = MutableLiveData<PlaybackSourcesResult>()

    /**
     * Each key code forwarded through onKeyEvent; setting the same code twice still notifies
     * observers.
     */
    @JvmField
    val keyEvents = MutableLiveData<Int>()

    /**
     * One preview image every ten seconds of the content.
     */
    @JvmField
    val seekPreviewsLoaded = MutableLiveData<ArrayList<SeekPreview>>()

    /**
     * True while the seek overlay is shown.
     */
    @JvmField
    val seekVisibility = MutableLiveData<Boolean>()

    /**
     * The preview the seek row selects when it opens.
     */
    @JvmField
    val initialSeekPreview = MutableLiveData<SeekPreview>()

    /**
     * The preview whose position the position label and bar show.
     */
    @JvmField
    val progressLive = MutableLiveData<SeekPreview>()

    /**
     * The preview clicked in the seek row; the player seeks to it.
     */
    @JvmField
    val clickedSeekPreview = MutableLiveData<SeekPreview>()

    /**
     * The subtitles offered in the settings panel, "Disable" first.
     */
    @JvmField
    val settingList = MutableLiveData<ArrayList<Subtitle>>()

    /**
     * {"subtitle": shown} of the settings panel.
     */
    @JvmField
    val subtitleVisibility = MutableLiveData<HashMap<String, Boolean>>()

    /**
     * The subtitle chosen in the settings panel.
     */
    @JvmField
    val subtitleLive = MutableLiveData<Subtitle>()

    fun onKeyEvent(keyCode: Int) {
        // Assigning value uses setValue, so this must be called on the main thread, and active
        // observers receive the code at once.
        keyEvents.value = keyCode
    }

    /**
     * Reports the start of playback (viewer address and country) and loads the playable source
     * and the subtitles of contentId into playbackSourcesLive.
     */
    fun logPlayback(ipAddress: String, country: String, userId: Int, contentId: Int) {
        viewModelScope.launch {
            // Both start null, so a failed request is published as null rather than skipped.
            var sources: ApiResult<PlayableSourceAPIResponse>? = null
            var subtitles: ApiResult<SubtitleAPIResponse>? = null
            // catch only logs, so a failed source request does not stop the subtitle request
            // below. The two requests run in sequence, not in parallel.
            repository.getPlayableSource(ipAddress, country, userId, contentId)
                .catch { Logger.error("getPlayableSource: ${it.message}") }
                .collect { sources = it }
            repository.getSubtitle(contentId)
                .catch { Logger.error("getSubtitle: ${it.message}") }
                .collect { subtitles = it }
            // Published once, after both flows finish, so observers always get the pair together.
            // viewModelScope runs on the main dispatcher, which allows setting value directly.
            playbackSourcesLive.value = PlaybackSourcesResult(sources, subtitles)
        }
    }

    /**
     * Stores the watch position (time in seconds, percent of the duration) of the movie or episode.
     */
    fun updateContinueWatching(
        action: String, profileId: Int, movieId: Int, movieType: Int, seasonId: Int?, episodeId: Int?,
        seasonNumber: Int?, episodeNumber: Int?, time: Long, percent: Long, status: Int, context: Context
    ) {
        viewModelScope.launch {
            // A thrown error shows the generic toast, and a reply with a non-2xx code shows the
            // API-error toast. A 2xx reply shows nothing.
            repository.updateContinueWatching(
                action, profileId, movieId, movieType, seasonId, episodeId, seasonNumber, episodeNumber, time, percent, status
            ).catch {
                Logger.error("updateContinueWatching: ${it.message}")
                showToast(context, "There was unexpected error, please try again later.", isLong = false)
            }.collect {
                if (!it.isSuccessful()) {
                    showToast(context, "Received an error code from API", isLong = false)
                }
            }
        }
    }
}
