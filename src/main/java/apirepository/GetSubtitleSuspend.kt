/*
 * Fetches subtitles for a movie and emits the response. Failures are logged and produce no
 * emission.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getSubtitle(
    repository: ApiRepository,
    movieId: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("sv28RuUUuj/UTOzOlKzx0TIXijj906W3mQJl9qJPin8=")
        // The movie id becomes the final path segment, so id 42 requests "<url>/42".
        val response = apiService.getSubtitle("$url/${movieId}")
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getSubtitle: $e", throwable = e)
    }
}
