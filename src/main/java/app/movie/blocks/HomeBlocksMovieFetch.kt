/*
 * Merges four repository flows (two getPopular lists, trending and continue-watching) into one
 * HomeDataState and publishes it to viewModel.homeBlocks. Since combine waits for every source to
 * emit once, nothing is published until all four have a value. Later emissions republish the
 * merged state.
 */
package app.movie.blocks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Home blocks multi-source movie/block assembly.
 */
class HomeBlocksMovieFetch(
    private val viewModel: HomeViewModel,
    private val pageNumber: Int,
    private val perPage: Int,
    private val profileId: Int,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        repository.getPopular(1, pageNumber, perPage)
            .combine(repository.getPopular(2, pageNumber, perPage)) { popularMovies, popularShows ->
                HomeDataState(popularMovies, popularShows)
            }
            .combine(repository.getTrending(pageNumber, perPage)) { state, trending ->
                state.trending = trending
                state
            }
            .combine(repository.getContinueWatchingList(profileId, pageNumber, perPage)) { state, continueWatching ->
                state.continueWatching = continueWatching
                state
            }
            .catch {
                // catch only sees upstream failures, and the flow then completes, so homeBlocks
                // keeps its last value.
                viewModel.homeBlocksError.value = "Unexpected error while getting home blocks data"
            }
            .collect { viewModel.homeBlocks.value = it }
    }
}
