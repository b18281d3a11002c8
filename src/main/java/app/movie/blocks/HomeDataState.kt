/*
 * The two popular feeds are given at construction, while trending and continueWatching start null
 * and are assigned later. All four stay mutable and nullable, and a null field holds no reply.
 */
package app.movie.blocks

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieAPIResponse

/**
 * The four feeds of the home rows: continue watching, trending, popular movies, popular shows.
 */
class HomeDataState(
    @JvmField var popularMovies: ApiResult<MovieAPIResponse>?,
    @JvmField var popularShows: ApiResult<MovieAPIResponse>?,
) {
    @JvmField
    var trending: ApiResult<MovieAPIResponse>? = null

    @JvmField
    var continueWatching: ApiResult<MovieAPIResponse>? = null
}
