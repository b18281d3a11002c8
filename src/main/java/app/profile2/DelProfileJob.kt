/*
 * Deletes a user's profile in the same way as the add job: the request runs as a flow body,
 * emitted values go to deleteProfileResult, and a thrown exception posts a fixed text to
 * deleteProfileMessage.
 */
package app.profile2

import apirepository.DelProfileRequest
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DelProfileJob(private val viewModel: ProfileViewModel, private val userId: Int, private val profileId: Int) {
    class DelProfileErrorHandler(private val viewModel: ProfileViewModel) {
        fun handle() {
            // The same message is posted whatever the exception was, and the exception itself is
            // discarded.
            viewModel.deleteProfileMessage.postValue("There was an unexpected error")
        }
    }
    class DelProfileCollector(private val viewModel: ProfileViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            @Suppress("UNCHECKED_CAST")
            viewModel.deleteProfileResult.postValue(value as ApiResult<ProfileResponseAPI>)
        }
    }
    /**
     * Suspends the caller until the request's flow completes or fails. As an operator, the job is
     * called like a function.
     */
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // userId and profileId are both Int, so their order here must match
        // DelProfileRequest's parameters.
        val cont = DelProfileRequest(repository, userId, profileId)
        flow(cont)
            .catch { DelProfileErrorHandler(viewModel).handle() }
            .collect(DelProfileCollector(viewModel))
    }
}
