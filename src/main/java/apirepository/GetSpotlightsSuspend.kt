/*
 * Loads one page of spotlights and emits the response, or logs any exception and emits nothing.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getSpotlights(
    repository: ApiRepository,
    pageNumber: Int
) {
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("D36qWTY1hKCtGOIxLlD5LHaZ6mUvQACACaMQkgGtcos=")
        // The page number is appended as a path segment, so page 3 requests "<url>/3".
        val response = apiService.getSpotlights("$url/${pageNumber}")
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getSpotlights: $e", throwable = e)
    }
}
