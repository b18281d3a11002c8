/*
 * A collector extension that ApiRepository.getBlockMovies runs inside its flow. It sends one
 * request for a content row with its paging values and emits the reply, or it logs through
 * logError and emits nothing.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getBlockMovies(
    repository: ApiRepository,
    id: Int,
    type: String?,
    sort: String?,
    page: Int,
    perPage: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("")
        // A null type or sort is left out of the request.
        val response = apiService.getBlockMovies(url, id, type, sort, page, perPage)
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getBlockMovies: $e", throwable = e)
    }
}
