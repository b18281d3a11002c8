/*
 * Wraps the repository's My Box update flow for one action, profile and movie, and collects it in
 * run. Upstream failures are logged and shown as a toast by MyBoxErrorHandler. Each reply passes
 * through MyBoxCollector, which shows a toast when isSuccessful() is false and posts the reply
 * either way.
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
 * Sends one My Box update, checks the reply and posts it to myBoxLiveData.
 */
class MyBoxFlow(
    private val viewModel: MovieDetailViewModel,
    private val action: String,
    private val profileId: Int,
    private val movieId: Int,
    private val context: Context
) {
    suspend fun run() {
        val complete = viewModel.repository.updateMyBox(action, profileId, movieId)
            .catch {
                catch.handle(it)
            }.onEach {
                collector.emit(it)
            }

        // A ClassCastException from the collector is thrown below catch, so it propagates out of
        // run instead of reaching MyBoxErrorHandler.
        complete.collect()
    }

    /**
     * Declared after run, but property initializers execute during construction, so both are set
     * before run can be called.
     */
    private val collector = MyBoxCollector<Any?>(viewModel, context)
    private val catch = MyBoxErrorHandler(context)

    private class MyBoxCollector<T>(
        private val viewModel: MovieDetailViewModel,
        private val context: Context
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any value that isn't an ApiResult throws ClassCastException here.
            val apiResult = value as ApiResult<*>
            if (apiResult.isSuccessful().not()) {
                showToast(
                    context = context,
                    message = "Received an error code from API",
                    isLong = false
                )
            }
            // The reply is posted even after the error toast, so observers also receive
            // unsuccessful results.
            viewModel.myBoxLiveData.postValue(apiResult)
        }
    }

    private class MyBoxErrorHandler(private val context: Context) {
        fun handle(throwable: Throwable) {
            Logger.error("emitMyBox: ${throwable.message}")
            showToast(
                context = context,
                message = "There was unexpected error, please try again later.",
                isLong = false
            )
        }
    }
}
