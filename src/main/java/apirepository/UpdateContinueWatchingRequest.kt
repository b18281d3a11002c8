/*
 * Forwards one continue-watching change for a profile and title to the service and emits the
 * reply. ApiRepository.updateContinueWatching wraps this class in a new flow on each call.
 */
package apirepository

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiClient

/**
 * Sends one continue-watching change: "set" with the position (the player) or "update" with a
 * status only (the detail screen's remove).
 */
class UpdateContinueWatchingRequest(
    private val repository: ApiRepository,
    private val action: String,
    private val profileId: Int,
    private val movieId: Int,
    private val movieType: Int?,
    private val seasonId: Int?,
    private val episodeId: Int?,
    private val seasonNumber: Int?,
    private val episodeNumber: Int?,
    private val time: Long?,
    private val percent: Long?,
    private val status: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits one result on success. Any failure is logged and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {

            val apiService = ApiClient.service()
            // The eleven values follow the decrypted path in constructor order. The nullable ones,
            // null included, are passed unchanged, so the caller decides which of them apply.
            val result = apiService.updateContinueWatching(repository.client.decrypt(""),
                action, profileId, movieId, movieType, seasonId, episodeId, seasonNumber, episodeNumber, time, percent, status)
            collector.emit(result)
        } catch (e: Exception) {
            Logger.error(
                "updateContinueWatching: " + e, emptyArray<Any?>(), e
            )
        }

    }

}
