/*
 * Creates an account when run as the block of ApiRepository.register. It sends the e-mail,
 * password, referral code, name and country, in that order, after the decrypted path and a fixed
 * string. The reply is emitted once. Any exception, including one from emit, is logged and leaves
 * the flow empty.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class RegisterRequest(
    private val repository: ApiRepository,
    private val email: String,
    private val password: String,
    private val referralCode: String,
    private val name: String,
    private val country: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.service()
            val result = apiService.register(repository.client.decrypt(""),
                "U2FsdGVkX19qg5Mof6tWREhZE1NNfgxb+9smoDJIV3tzWIjHLAW2yBRfAFqaRXkHj1siJlhf9IOznWZ21ON/2w==",
                email, password, referralCode, name, country)
            collector.emit(result)
        } catch (e: Exception) {
            Logger.error(
                "register: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
