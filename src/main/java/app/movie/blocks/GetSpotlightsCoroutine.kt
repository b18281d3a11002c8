/*
 * Collects the repository's spotlight flow for this id into the view model's movieResponse,
 * setting a fixed error message if the flow fails.
 */
package app.movie.blocks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class GetSpotlightsCoroutine(
    val viewModel: SpotlightListViewModel,
    val id: Int
) {
  suspend operator fun invoke() {
    viewModel.repository.getSpotlights(id)
        .catch {
            viewModel.message.setValue("Get spotlight list error")
        }
        .collect {
            viewModel.movieResponse.setValue(it)
        }
  }
}
