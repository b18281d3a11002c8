package app.movie.blocks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Home blocks multi-source movie/block assembly.
 */
class HomeBlocksMovieFetch(
    private val viewModel: HomeViewModel,
    private val offset: Int,
    private val limit: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // combine emits nothing until all four sources have emitted once, then re-emits with each
        // source's latest value whenever any of them emits.
        repository.getPopular(1, offset, limit)
            .combine(repository.getPopular(2, offset, limit)) { p1, p2 ->
                HomeDataState(p1, p2)
            }
            .combine(repository.getTrending(offset, limit)) { pair, trend ->
                pair.trending = trend
                pair
            }
            .combine(repository.getContinueWatchingList(pageSize, offset, limit)) { pair, recommended ->
                pair.continueWatching = recommended
                pair
            }
            .catch {
                // On failure homeBlocks keeps its last value.
                viewModel.homeBlocksError.value = "Unexpected error while getting home blocks data"
            }
            .collect { viewModel.homeBlocks.value = it }
    }
}
