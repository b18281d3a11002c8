/*
 * Sends a name and an avatar id for an existing profile, identified by userId and profileId, when
 * run as a flow block, and emits the reply once. Failures are logged under the updateProfile tag
 * and leave the flow empty, so a collector must treat the absence of a value as failure.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class UpdateProfileRequest(
    private val repository: ApiRepository,
    private val userId: Int,
    private val profileName: String,
    private val avatarId: Int,
    private val profileId: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Arguments keep the constructor's order: userId, profileName, avatarId, profileId.
            val result = apiService.updateProfile(repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPLuMy7D5LjDIyAv1Kfvs/8s="),
                userId,profileName,avatarId,profileId)
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "updateProfile: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
