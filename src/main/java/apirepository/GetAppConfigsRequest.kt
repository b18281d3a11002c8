/*
 * Loads the app configuration when run as the block of ApiRepository.getAppConfigs, and emits one
 * reply per collection. The exception log is tagged getAppConfigs, which is where to look when a
 * collector never gets a value.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class GetAppConfigsRequest(
    private val repository: ApiRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * On failure it logs and emits nothing.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // "/tv" is appended after decryption, to the decrypted string.
            val result = apiService.getAppConfigs(repository.client.decrypt("gQmMofoVb56UxzUTVqVnhs/ZDmLdG5DA71tsaOP3SXM=")+"/tv")
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "getAppConfigs: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
