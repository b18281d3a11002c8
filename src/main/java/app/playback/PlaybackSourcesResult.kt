package app.playback

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.PlayableSourceAPIResponse
import com.symezo.project.premium.tv.data.model.SubtitleAPIResponse

/**
 * The replies PlaybackInitListener starts playback from. Either is null when its request failed
 * before a reply arrived.
 */
class PlaybackSourcesResult(
    @JvmField val sources: ApiResult<PlayableSourceAPIResponse>?,
    @JvmField val subtitles: ApiResult<SubtitleAPIResponse>?
)
