/*
 * Sends one e-mail and password sign-in when run as the block of ApiRepository.login, then emits
 * the reply. LoginRequestTask relies on this class emitting nothing on failure: its answered flag
 * stays false, and it posts its fixed error message.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class LoginRequest(
    private val repository: ApiRepository,
    private val email: String,
    private val password: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.service()
            val result = apiService.login(repository.client.decrypt(""),
                "U2FsdGVkX19qg5Mof6tWREhZE1NNfgxb+9smoDJIV3tzWIjHLAW2yBRfAFqaRXkHj1siJlhf9IOznWZ21ON/2w==",
                email, password)
            collector.emit(result)
        } catch (e: Exception) {
            Logger.error(
                "login: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
