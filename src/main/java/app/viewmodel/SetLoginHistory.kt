/*
 * Adds an extension to DeviceViewModel that records a login event. It launches a coroutine in the
 * view model's scope and collects the repository flow for the given device and session values,
 * logging the outcome.
 */
package app.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

fun DeviceViewModel.setLoginHistory(
    resolver: ContentResolver,
    deviceId: String,
    deviceModel: String,
    osVersion: String,
    appVersion: String,
    ipAddress: String,
    loginType: Int,
    timestamp: String
) {
    viewModelScope.launch {
        // Nothing reaches the UI. A failure is caught and logged as an error, each response is
        // logged at debug level, and the coroutine ends when the view model is cleared.
        repository.setLoginHistory(
            resolver,
            deviceId,
            deviceModel,
            osVersion,
            appVersion,
            ipAddress,
            loginType,
            timestamp
        ).catch { e ->
            Logger.error("setLoginHistory: ${e.message}")
        }.collect { response ->
            Logger.debug("setLoginHistory: ${response.data}")
        }
    }
}
