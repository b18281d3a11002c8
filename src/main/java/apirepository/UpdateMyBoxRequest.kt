/*
 * Adds a title to a profile's My Box or removes it, when run as the block of
 * ApiRepository.updateMyBox. The reply is emitted once per collection. A failure is logged under
 * the updateMyBox tag and nothing is emitted.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

class UpdateMyBoxRequest(
    private val repository: ApiRepository,
    private val action: String,
    private val profileId: Int,
    private val movieId: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.service()
            // action is "add" or "remove".
            val result = apiService.updateMyBox(repository.client.decrypt(""), action, profileId, movieId)
            collector.emit(result)
        } catch (e: Exception) {
            Logger.error(
                "updateMyBox: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
