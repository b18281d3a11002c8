/*
 * Builds the repository's continue-watching update flow with a fixed status and collects it inside
 * run. Upstream exceptions go to ContinueWatchingErrorHandler, which logs them and shows a toast.
 * Each emitted value goes to ContinueWatchingCollector, which shows a toast when the ApiResult is
 * unsuccessful and then posts it. Both helpers are built once per instance and share the same
 * Context.
 */
package movie.detail.viewmodel

import android.content.Context
import app.common.showToast
import app.network.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.Logger

/**
 * Sends one continue-watching update, reports problems by toast and posts the reply to
 * continueWatchingLiveData.
 */
class ContinueWatchingFlow(
    private val viewModel: MovieDetailViewModel,
    private val action: String,
    private val profileId: Int,
    private val movieId: Int,
    private val status: Int,
    private val context: Context
) {

    /**
     * emit is called directly from onEach instead of passing this collector to collect, so the
     * type argument only matters for the cast inside.
     */
    private val collector = ContinueWatchingCollector<Any?>(viewModel, context)
    private val catch = ContinueWatchingErrorHandler(context)

    suspend fun run() {
        // Arguments are positional, so the seven nulls must stay between movieId and status.
        val complete = viewModel.repository.updateContinueWatching(
            action,
            profileId,
            movieId,
            null, null,
            null,
            null, null,
            null, null,
            status
        ).catch { it ->
            catch.handle(it)
        }.onEach {
            collector.emit(it)
        }
        // Nothing is sent until this collect, which suspends until the flow completes; exceptions
        // thrown by the collector are downstream of catch, so they propagate out of run.
        complete.collect()
    }

    private class ContinueWatchingCollector<T>(
        private val viewModel: MovieDetailViewModel,
        private val context: Context
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val apiResult = value as ApiResult<*>
            // A toast is shown only when isSuccessful() returns false.
            if (apiResult.isSuccessful().not()) {
                showToast(
                    context = context,
                    message = "Received an error code from API",
                    isLong = false
                )
            }
            viewModel.continueWatchingLiveData.postValue(apiResult)
        }
    }

    private class ContinueWatchingErrorHandler(private val context: Context) {
        fun handle(throwable: Throwable) {
            Logger.error("emitContinueWatching: ${throwable.message}")
            showToast(
                context = context,
                message = "There was unexpected error, please try again later.",
                isLong = false
            )
        }
    }
}
