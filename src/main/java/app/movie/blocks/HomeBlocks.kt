package app.movie.blocks

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieAPIResponse

/**
 * The genre rows of the Movies and TV tabs, one reply per row, in row order.
 */
class HomeBlocks(
    @JvmField var latest: ApiResult<MovieAPIResponse>? = null,
    @JvmField var action: ApiResult<MovieAPIResponse>? = null,
    @JvmField var scienceFiction: ApiResult<MovieAPIResponse>? = null,
    @JvmField var comedy: ApiResult<MovieAPIResponse>? = null,
    @JvmField var horror: ApiResult<MovieAPIResponse>? = null,
    @JvmField var crime: ApiResult<MovieAPIResponse>? = null,
    @JvmField var mystery: ApiResult<MovieAPIResponse>? = null,
    @JvmField var war: ApiResult<MovieAPIResponse>? = null,
    @JvmField var history: ApiResult<MovieAPIResponse>? = null,
    @JvmField var drama: ApiResult<MovieAPIResponse>? = null,
    @JvmField var animation: ApiResult<MovieAPIResponse>? = null,
    @JvmField var music: ApiResult<MovieAPIResponse>? = null,
    @JvmField var documentary: ApiResult<MovieAPIResponse>? = null,
)
