/*
 * Collects one page of a profile's continue-watching list into viewModel.continueWatching,
 * updating it on every emission. A repository failure is logged and reported through
 * continueWatchingError instead.
 */
package app.movie.blocks

import logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Continue-watching page collection.
 */
class HomeContinueWatchingFetch(
    val viewModel: HomeViewModel,
    val profileId: Int,
    val page: Int,
    val pageSize: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.getContinueWatchingList(profileId, page, pageSize)
            .catch { error ->
                Logger.error("getContinueWatching: ${error.message}")
                // After catch runs, the flow completes, so continueWatching receives no further
                // updates.
                viewModel.continueWatchingError.value = "There was an error while fetching CW data"
            }
            .collect { viewModel.continueWatching.value = it }
    }
}
