/*
 * Collects a page of a profile's My Box list into viewModel.myBox. Any upstream failure sets
 * myBoxError and ends collection, leaving myBox unchanged.
 */
package app.movie.blocks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Movie My Box load.
 */
class MovieMyBoxFetch(
    val viewModel: MainViewModel,
    val profileId: Int,
    val page: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.getMyBox(profileId, page)
            .catch { viewModel.myBoxError.value = "Error while getting my box list" }
            .collect { viewModel.myBox.value = it }
    }
}
