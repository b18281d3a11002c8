/*
 * Records a login on the server when run by ApiRepository.setLoginHistory. It sends the device's
 * ANDROID_ID together with the model, country, manufacturer, OS version, platform, user id and IP
 * given by the caller.
 */
package apirepository

import android.content.ContentResolver
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector
import logging.logError
import network.ApiClient

suspend fun FlowCollector<Any>.setLoginHistory(
    contentResolver: ContentResolver,
    repository: ApiRepository,
    model: String,
    country: String,
    manufacturer: String,
    osVersion: String,
    platform: String,
    userId: Int,
    ip: String
) {
    try {
        // getString may return null. The !! below then throws NullPointerException, which the
        // catch turns into a log line and an empty flow.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val apiService = ApiClient.service()
        val url = repository.client.decrypt("")
        val response = apiService.setLoginHistory(
            url, deviceId!!, model, country, manufacturer, osVersion, platform, userId, ip
        )
        emit(response)
    } catch (e: java.lang.Exception) {
        logError("setLoginHistory: $e", throwable = e)
    }
}
