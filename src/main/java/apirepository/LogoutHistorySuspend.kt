/*
 * Reports a logout with this device's Android ID, the user id and the logged-out device id, then
 * emits the response. Exceptions are only logged.
 */
package apirepository

import android.content.ContentResolver
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.logoutHistory(
    contentResolver: ContentResolver,
    repository: ApiRepository,
    userId: Int,
    logoutDeviceId: String?
) {
    try {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("2APyaIEsCUhgwrESUkgTChcCgcw3hya8uPGhKzF8i84JzDMuz7JVqFKxej1n37OW")
        val response =
            apiService.logoutHistory(url, deviceId!!, userId, logoutDeviceId)
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("logoutHistory: $e", throwable = e)
    }
}
