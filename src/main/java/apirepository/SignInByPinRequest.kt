/*
 * Signs in with a PIN when run as the block of ApiRepository.signInByPin. It sends the PIN after
 * two leading strings and emits the reply. Each collection sends a fresh request, so collecting
 * the same flow twice submits the PIN twice.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class SignInByPinRequest(
    private val repository: ApiRepository,
    private val pin: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. On any exception, including one thrown by emit, it only logs
     * and emits nothing.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Only the first string is decrypted.
            val result = apiService.signInByPin(repository.client.decrypt("49kaHK0OfJEddKubHUWD02thQEzjzDx9PDasfsC1jVY="),
                "U2FsdGVkX19qg5Mof6tWREhZE1NNfgxb+9smoDJIV3tzWIjHLAW2yBRfAFqaRXkHj1siJlhf9IOznWZ21ON/2w==",pin)
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "signInByPin: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
