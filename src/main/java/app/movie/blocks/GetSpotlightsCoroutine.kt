package app.movie.blocks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal suspend fun CoroutineScope.getSpotlights(
    viewModel: SpotlightViewModel,
    id: Int
) {
    viewModel.repository.getSpotlights(id)
        .catch {
            viewModel.errorMessage.setValue("Get spotlight list error")
        }
        .collect {
            viewModel.spotlights.setValue(it)
        }
}
