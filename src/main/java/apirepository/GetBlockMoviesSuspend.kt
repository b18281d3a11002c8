package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getBlockMovies(
    repository: TrendingRepository,
    id: Int,
    type: String?,
    sort: String?,
    page: Int,
    perPage: Int
) {
    try {
        val apiService = ApiClient.service()
        val roomUrl = repository.client.decrypt("")
        // A null type or sort is left out of the request.
        val roomResponse = apiService.getBlockMovies(roomUrl, id, type, sort, page, perPage)
        emit(roomResponse)
    } catch (e: java.lang.Exception) {
        logError("getBlockMovies: $e", throwable = e)
    }
}
