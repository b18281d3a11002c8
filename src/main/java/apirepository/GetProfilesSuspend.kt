package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getProfiles(
    repository: ApiRepository,
    profileId: Int
){
    // Any exception is only logged, so on failure the collector receives no value at all.
    try {
        val apiService = ApiClient.service()
        val roomUrl = repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPNaSzQkMJLBBiWv6XLVtNLo=")
        val roomResponse = apiService.getProfiles(roomUrl, profileId)
        emit(roomResponse)
    } catch (e: java.lang.Exception) {
        logError("getProfiles: $e", throwable = e)
    }
}
