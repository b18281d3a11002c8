/*
 * Backs device screens with LiveData that observers subscribe to. Each network action launches in
 * viewModelScope, collects a repository Flow and writes every emission to its result field, while
 * a thrown error is logged and written to the matching error field. getToken instead reads a
 * stored preference on the IO dispatcher, parses it with Gson and posts the token, or null on
 * failure. The methods share only the repository and need no call order among themselves.
 */
package app.viewmodel

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apirepository.ApiRepository
import app.common.getStoredPreference
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.DeviceAPIResponse
import com.symezo.project.premium.tv.data.model.DeviceToken
import com.symezo.project.premium.tv.data.model.GeneralResponseAPI
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * View model for devices: announcing a device, reading the stored token, loading the login history and logging out a device
 * @property repository Data repository to handle all request process
 */
class DeviceViewModel : ViewModel() {
    /**
     * One repository instance per view model, reused by every request below.
     */
    val repository = ApiRepository()
    @JvmField val tokenResult = MutableLiveData<DeviceToken>()
    @JvmField val loginHistoryResult = MutableLiveData<ApiResult<GeneralResponseAPI>>()
    @JvmField val loginHistoryError = MutableLiveData<String>()
    @JvmField val logoutHistoryResult = MutableLiveData<ApiResult<GeneralResponseAPI>>()
    @JvmField val logoutHistoryError = MutableLiveData<String>()
    @JvmField val announceResult = MutableLiveData<ApiResult<DeviceAPIResponse>>()
    val announceError = MutableLiveData<String>()

    fun announceDevice(
        context: Context,
        contentResolver: ContentResolver,
        deviceName: String,
        osVersion: String
    ) {
        // viewModelScope cancels this collection when the view model is cleared, and runs on the
        // main thread, so the direct .value writes below are allowed.
        viewModelScope.launch {
            repository.announceDevice(
                contentResolver,
                "Android",
                deviceName,
                osVersion,
                "premium_tv",
                context
            )
                .catch { error ->
                    Logger.error("announceDevice: ${error.message}")
                    // The raw exception message is posted and may be null; catch only sees
                    // failures from the upstream flow, not from collect.
                    announceError.value = error.message
                }
                .collect { result ->
                    announceResult.value = result
                }
        }
    }

    fun getToken(activity: Activity) {
        Logger.debug(
            "getToken: Start Get Token"
        )
        viewModelScope.launch {
            // Reading preferences and parsing JSON run off the main thread; the result returns
            // here so tokenResult is set on the main thread.
            val token = withContext(Dispatchers.IO) {
                try {
                    val str = getStoredPreference(
                        activity,
                        "TOKEN_SHARED_PREFS",
                        "TOKEN_INFO"
                    )
                    // If the stored value is null, toString gives the text "null", which Gson
                    // reads as JSON null, so the token becomes null instead of throwing.
                    Gson().fromJson(str.toString(), DeviceToken::class.java)
                } catch (e: Exception) {
                    Logger.error("getToken: $e", e)
                    // Both a read failure and malformed JSON end up as null, so observers cannot
                    // tell them apart from a missing token.
                    null
                }
            }
            tokenResult.value = token
        }
    }

    fun getLoginHistory(contentResolver: ContentResolver, lang: Int) {
        viewModelScope.launch {
            repository.loginHistory(contentResolver, lang)
                .catch { error ->
                    Logger.error("getLoginHistory: ${error.message}")
                    // The real error is only logged; observers receive this fixed user-facing
                    // text.
                    loginHistoryError.value = "There was unexpected error, we're sorry for the inconvenience"
                }
                .collect { result ->
                    loginHistoryResult.value = result
                }
        }
    }

    /**
     * deviceId may be null and is passed to the repository unchanged.
     */
    fun logoutHistory(contentResolver: ContentResolver, userId: Int, deviceId: String?) {
        viewModelScope.launch {
            repository.logoutHistory(contentResolver, userId, deviceId)
                .catch { error ->
                    Logger.error("logoutHistory: ${error.message}")
                    // As with login history, observers get fixed text rather than the underlying
                    // error.
                    logoutHistoryError.value = "We're unable to log-out a device, please try again"
                }
                .collect { result ->
                    logoutHistoryResult.value = result
                }
        }
    }
}
