/*
 * Asks the server to reset the password for one e-mail address. ApiRepository.forgotPassword wraps
 * this class with apiFlow, and ForgotPasswordRequestTask collects that flow. Failures here are
 * caught and only logged, so the task sees an empty flow and posts its own error message instead.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class ForgotPasswordRequest(
    private val repository: ApiRepository,
    private val email: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Only the first argument is decrypted. The second string and email are sent as given.
            val result = apiService.forgotPassword(
                repository.client.decrypt("MiQ0m0eeYWwKqhw4Dvjw2NdZSvVbWSaLwdSL7cpv3EJf8WA/K5oEvRHA/7exxwAG"),
                "U2FsdGVkX19qg5Mof6tWREhZE1NNfgxb+9smoDJIV3tzWIjHLAW2yBRfAFqaRXkHj1siJlhf9IOznWZ21ON/2w==",
                email
            )
            collector.emit(result)
        } catch (e: Exception) {
            Logger.error(
                "forgotPassword: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
