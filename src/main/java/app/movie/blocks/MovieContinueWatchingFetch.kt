/*
 * Collects one page of a profile's continue-watching list into MainViewModel.continueWatching.
 * Failures are logged to Android Log under the "HomeViewModel" tag and reported through
 * continueWatchingError.
 */
package app.movie.blocks

import android.util.Log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Movie continue-watching load.
 */
class MovieContinueWatchingFetch(
    val viewModel: MainViewModel,
    val profileId: Int,
    val page: Int,
    val pageSize: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.getContinueWatchingList(profileId, page, pageSize)
            .catch { error ->
                Log.e("HomeViewModel", "getContinueWatching: ${error.message}")
                // Collection ends here, so continueWatching keeps whatever value it held before
                // the failure.
                viewModel.continueWatchingError.value = "There was an error while fetching CW data"
            }
            .collect { viewModel.continueWatching.value = it }
    }
}
