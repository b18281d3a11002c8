package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class UpdateProfileContinuation(
    private val repository: ApiRepository,
    private val profileId: Int,
    private val profileName: String,
    private val avatarId: Int,
    private val option: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.apiService()
            // Arguments keep the constructor's order: profileId, profileName, avatarId, option.
            val result = apiService.updateProfile(repository.client.decrypt("F+UOa2sMTD8RoiO/jX2EPLuMy7D5LjDIyAv1Kfvs/8s="),
                profileId,profileName,avatarId,option)
            collector.emit( result )
        } catch (e: Exception) {
            Logger.error(
                "updateProfile: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
