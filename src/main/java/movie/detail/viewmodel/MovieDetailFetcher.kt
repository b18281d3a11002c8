/*
 * Fetches movie details from the repository as a flow and collects it inside run. Each value goes
 * to movieDetail, and any upstream exception becomes a fixed message on errorMessage. Unlike the
 * other flows here, failures show no toast, since neither helper holds a Context.
 */
package movie.detail.viewmodel

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieDetailAPIResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.Logger

class MovieDetailFetcher(
    private val viewModel: MovieDetailViewModel,
    private val movieId: Int,
    private val type: Int,
    private val profileId: Int
) {
    private val collector = MovieDetailCollector<Any?>(viewModel)
    private val catch = MovieDetailErrorHandler(viewModel)

    suspend fun run() {
        val complete = viewModel.repository.fetchMovieDetail(movieId, type, profileId)
            .catch {
                catch.handle(it)
            }.onEach {
                collector.emit(it)
            }

        // collect suspends until the flow completes, and catch ends it after the first upstream
        // exception without emitting a value.
        complete.collect()
    }

    private class MovieDetailCollector<T>(
        private val viewModel: MovieDetailViewModel
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only ApiResult is checked at runtime; the type argument is erased.
            val apiResult = value as ApiResult<MovieDetailAPIResponse>
            viewModel.movieDetail.postValue(apiResult)
        }
    }

    private class MovieDetailErrorHandler(
        private val viewModel: MovieDetailViewModel
    ) {
        fun handle(throwable: Throwable) {
            // Logged at debug level; a throwable with a null message prints as "null".
            Logger.debug("fetchMovieDetail: ${throwable.message}")
            viewModel.errorMessage.postValue("Unexpected error while getting movie details")
        }
    }
}
