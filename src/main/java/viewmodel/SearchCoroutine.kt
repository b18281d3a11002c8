/*
 * invoke sets isLoading before the request, then collects the repository's search flow into
 * searchResults. On failure, catch logs the error and sets showMessage, and the flow ends without
 * a result. Values are set directly, so invoke must run on the main thread.
 */
package viewmodel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import logging.Logger

/**
 * One search: shows the shimmer, then posts the reply to searchResults, or the content message
 * when the request fails.
 */
class SearchCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() {
        // This is set before the request suspends, so the loading state is posted before any reply
        // can arrive.
        viewModel.isLoading.value = true
        viewModel.repository.search(query, page, pageSize)
            .catch { error ->
                Logger.error("searchMovie: ${error.message}")
                viewModel.showMessage.value = true
            }
            .collect { viewModel.searchResults.value = it }
    }
}
