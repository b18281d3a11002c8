package app.network

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then resumes with the exception from a task dispatched on Dispatchers.Default
internal suspend fun suspendAndThrow(e: Exception): Nothing = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context) {
        // intercepted() sends the resume through the caller's own dispatcher, so the exception
        // comes up in the caller's context.
        cont.intercepted().resumeWithException(e)
    }
    // This signals that the result arrives only through the resume above, never as a return value.
    COROUTINE_SUSPENDED
}
