package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.movieFilter(
    repository: ApiRepository,
    page: Int,
    genre: String,
    country: String,
    sortOrder: String,
    name: String,
    language: String,
    fromYear: Int,
    toYear: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("D36qWTY1hKCtGOIxLlD5LE+fbDdvX2fM9EosfzfYpuU=")
        // Filters become path segments in this fixed order, so a range from 1990 to 2000 ends in
        // "/1990/2000"; an empty value leaves an empty segment. The typed name is encoded as one segment.
        val response = apiService.movieFilter("$url/${page}/$genre/$country/$sortOrder/${android.net.Uri.encode(name)}/$language/$fromYear/$toYear")
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("movieFilter: $e", throwable = e)
    }
}
