package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.searchMovies(
    repository: TrendingRepository,
    query: String,
    page: Int,
    pageSize: Int
) {
    try {
        val apiService = ApiClient.service()
        val roomUrl = repository.client.decrypt("")
        val roomResponse = apiService.search(roomUrl, query, page, pageSize)
        emit(roomResponse)
    } catch (e: java.lang.Exception) {
        logError("search: $e", throwable = e)
    }
}
