/*
 * Fetches a page of trending items and emits the response, or logs any exception and emits
 * nothing.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getTrending(
    repository: ApiRepository,
    page: Int,
    pageSize: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("D36qWTY1hKCtGOIxLlD5LDxuTl+gRBFxw5GkAXGR03k=")
        // Page then size form the path, so page 2 with size 20 requests "<url>/2/20".
        val response = apiService.getTrending("$url/${page}/${pageSize}")
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getTrending: $e", throwable = e)
    }
}
