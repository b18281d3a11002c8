/*
 * Creates a profile for a user from a name and an avatar id. Run as a flow block, it sends one
 * request through the API service and emits the reply to the collector. Every collection sends the
 * request again.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class AddProfileRequest(
    private val userId: Int,
    private val avatarId: Int,
    private val repository: ApiRepository,
    private val profileName: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Argument order differs from the constructor: userId, profileName, avatarId.
            val result = apiService.addProfile(repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPHFMVIWPpuU8zsUSZFkbV6I="),
                userId,profileName,avatarId)
            // One value is emitted per successful run, and the collector receives it as Any?.
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "addProfile: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
