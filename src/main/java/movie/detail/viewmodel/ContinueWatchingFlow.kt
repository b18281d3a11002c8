package movie.detail.viewmodel

import android.content.Context
import app.common.showToast
import app.network.d0_2
import ge.a_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Fetches one search page for contentId and only reports problems by toast. Nothing from the
 * result is stored.
 */
class ContinueWatchingFlow(
    private val viewModel: MovieDetailViewModel,
    private val contentId: String,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: Int,
    private val context: Context
) {

    private val onEach = ContinueWatchingCollector<Any?>(context)
    private val catch = ContinueWatchingErrorHandler(context)

    suspend fun run() {
        // catch sits before onEach, so it handles only failures from the fetch. An exception
        // thrown in emit, such as a failed cast, propagates out of run().
        val complete = viewModel.repository.fetchSearch(
            contentId,
            page,
            pageSize,
            startDate = null, endDate = null,
            hasFavorites = null,
            hasSeen = null, hasShowExtras = null,
            hasRuntime = null, searchKeywords = null,
            sortOrder = sortOrder
        ).catch { it ->
            catch.handle(it)
        }.onEach {
            onEach.emit(it)
        }
        // The flow is cold, so the request starts here. run() returns once the flow completes or
        // catch has handled an error.
        complete.collect()
    }

    private class ContinueWatchingCollector<T>(
        private val context: Context
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val apiResult = value as d0_2<*>
            // A toast is shown only when a() returns false.
            if (apiResult.a().not()) {
                showToast(
                    context = context,
                    message = "Received an error code from API",
                    isLong = false
                )
            }
        }
    }

    private class ContinueWatchingErrorHandler(private val context: Context) {
        fun handle(throwable: Throwable) {
            a_2.a("emitContinueWatching: ${throwable.message}")
            showToast(
                context = context,
                message = "There was unexpected error, please try again later.",
                isLong = false
            )
        }
    }
}
