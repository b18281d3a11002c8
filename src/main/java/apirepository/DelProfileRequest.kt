/*
 * Deletes one profile of a user. Run as a flow block, it sends userId and profileId through the
 * API service and emits the reply, or it logs the failure and emits nothing. Each collection sends
 * the request again.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class DelProfileRequest(
    private val repository: ApiRepository,
    private val userId: Int,
    private val profileId: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Arguments: userId, then profileId.
            val result = apiService.deleteProfile(repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPEqnlne0Yn90pAZVJpMK5jw="),
                userId,profileId)
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "delProfile: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
