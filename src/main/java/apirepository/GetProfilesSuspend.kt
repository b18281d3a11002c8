package apirepository

import app.network.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getProfiles(
    repository: TrendingRepository,
    profileId: Int
){
    // Any exception is only logged, so on failure the collector receives no value at all.
    try {
        val apiService = ApiClient.service()
        val roomUrl = repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPNaSzQkMJLBBiWv6XLVtNLo=")
        val roomResponse = apiService.getProfiles(roomUrl, profileId)
        emit(ApiResult(roomResponse))
    } catch (e: java.lang.Exception) {
        logError("getProfiles: $e", throwable = e)
    }
}
