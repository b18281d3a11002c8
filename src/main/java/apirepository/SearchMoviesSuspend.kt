/*
 * A collector extension run by ApiRepository.search. It sends the query with page and pageSize,
 * emits the reply once, and on any exception only logs it.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.searchMovies(
    repository: ApiRepository,
    query: String,
    page: Int,
    pageSize: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("")
        val response = apiService.search(url, query, page, pageSize)
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("search: $e", throwable = e)
    }
}
