/*
 * Loads the avatar list when run as the block of ApiRepository.getAvatars. It sends one request
 * per collection and emits the reply as it is. Any exception is logged under the getAvatars tag,
 * and the collector then receives no value.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class GetAvatarsRequest(
    private val repository: ApiRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // The argument is decrypted on every call.
            val result = apiService.getAvatars(repository.client.decrypt("A5L3NDqMMRoGvGFJJpunBSsBCYzPIDFyGb+J2sC/7zE="))
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "getAvatars: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
