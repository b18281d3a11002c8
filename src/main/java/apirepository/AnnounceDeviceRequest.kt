/*
 * Registers the current device with the server. Run as the block of ApiRepository.announceDevice,
 * it reads ANDROID_ID and, when that is present, sends it with the platform, device name, OS
 * version and app name, then emits the reply. The context is used only for the toast shown when no
 * id is available.
 */
package apirepository

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector
import app.common.showToast
import logging.Logger
import network.ApiClient

class AnnounceDeviceRequest(
    private val contentResolver: ContentResolver,
    private val repository: ApiRepository,
    private val platform: String,
    private val deviceName: String,
    private val osVersion: String,
    private val appName: String,
    private val context: Context
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * HardwareIds is suppressed because ANDROID_ID is read below.
     */
    @SuppressLint("HardwareIds")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {
            // Settings.Secure.getString can return null, so the value is checked before it is
            // used.
            val androidId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Without a device id nothing is sent and nothing is emitted
            if (androidId.isNullOrEmpty()){
                // The toast is the only signal of this failure. The collector receives nothing.
                showToast(
                    context,
                    "We're unable to identify your device. Please raise a ticket for further assist",
                    false
                )
                // Returning here ends the flow block without a value, so the collector sees an
                // empty flow, as it does after a caught exception.
                return
            }
            val apiService = ApiClient.apiService()
            // Only the first string is decrypted. androidId is non-empty here because of the early
            // return.
            val result = apiService.announceDevice(repository.client.decrypt("gQmMofoVb56UxzUTVqVnhmdKzHLrZm+YX8mMAGhn0JM="),
                    "U2FsdGVkX19qg5Mof6tWREhZE1NNfgxb+9smoDJIV3tzWIjHLAW2yBRfAFqaRXkHj1siJlhf9IOznWZ21ON/2w==",
                    androidId,platform,deviceName,osVersion,appName
                )
            collector.emit( result )
        } catch (e: Exception) {
            // Any exception, including one from emit, is logged and nothing is emitted.
            Logger.error(
                "announceDevice: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
