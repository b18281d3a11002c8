/*
 * Collects one movie's info from the repository into movieInfo; upstream failures are logged and
 * set errorMessage instead.
 */
package app.movie

import kotlinx.coroutines.flow.catch
import logging.Logger

suspend fun MovieViewModel.loadMovieInfo(movieId: Int) {
    repository.getSingleMovieInfo(movieId)
        .catch { e ->
            Logger.error("getFullMovieInfo: " + e.message)
            // After an error the flow ends, so movieInfo keeps its previous value.
            errorMessage.value = "We can't open this right now"
        }
        .collect { result ->
            movieInfo.value = result
        }
}
