/*
 * Fetches a user's profiles from the API and emits the response into the calling flow. Any
 * exception is only logged, so the flow gets no value.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getProfiles(
    repository: ApiRepository,
    userId: Int
){
    try {
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPNaSzQkMJLBBiWv6XLVtNLo=")
        val response = apiService.getProfiles(url, userId)
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("getProfiles: $e", throwable = e)
    }
}
