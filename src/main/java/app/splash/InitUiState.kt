/*
 * Groups the splash screen's start-up API results. The genre and avatar results are fixed at
 * construction, while ipResult is a mutable field that starts as null and is set later.
 */
package app.splash

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.AvatarAPIResponse
import com.symezo.project.premium.tv.data.model.GenreAPIResponse
import com.symezo.project.premium.tv.data.model.IPInfo

/**
 * The start-up data of the splash screen: genres and avatars, then the IP information once it has
 * arrived.
 */
class InitUiState(
    @JvmField val genreResult: ApiResult<GenreAPIResponse>,
    @JvmField val avatarResult: ApiResult<AvatarAPIResponse>
) {
    @JvmField
    var ipResult: ApiResult<IPInfo>? = null
}
