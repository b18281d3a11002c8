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
        val roomUrl = repository.client.decrypt("sv28RuUUuj/UTOzOlKzx0TIXijj906W3mQJl9qJPin8=")
        // movieId becomes the last path segment: 42 requests "<decrypted url>/42". On failure
        // nothing is emitted.
        val roomResponse = apiService.getSubtitle("$roomUrl/${movieId}")
        emit(roomResponse)
    } catch (e: java.lang.Exception) {
        logError("getSubtitle: $e", throwable = e)
    }
}
