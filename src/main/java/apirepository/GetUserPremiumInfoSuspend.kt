/*
 * Looks up a user's premium information and emits the response into the flow. If decryption or the
 * request throws, the error is logged and nothing is emitted.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.getUserPremiumInfo(
    repository: ApiRepository,
    userId: Int
) {
    try {
        val apiService = ApiClient.service()
        val getUserPremiumInfoUrl =
            repository.client.decrypt("49kaHK0OfJEddKubHUWD00F1cBY/Eu6tnRJNtKFgQBq6I7UKblH5jo9+6CuUd5op")
        val getUserPremiumInfoResponse =
            apiService.getUserPremiumInfo(getUserPremiumInfoUrl, userId)
        emit(getUserPremiumInfoResponse)
    } catch (e: java.lang.Exception) {
        logError("getUserPremiumInfo: $e", throwable = e)
    }
}
