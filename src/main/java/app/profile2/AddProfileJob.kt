/*
 * Creates a profile and reports the outcome on the view model: invoking the job runs the request
 * as a flow body and posts emitted values to createProfileResult. If the request throws, it posts
 * a fixed text to createProfileMessage instead.
 */
package app.profile2

import apirepository.AddProfileRequest
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AddProfileJob(
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val profileName: String,
    private val avatarId: Int
) {
    class AddProfileErrorHandler(private val viewModel: ProfileViewModel) {
        fun handle() {
            viewModel.createProfileMessage.postValue("There was an unexpected error")
        }
    }

    class AddProfileCollector(private val viewModel: ProfileViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Only the ApiResult class is checked at runtime, because its type argument is erased.
            @Suppress("UNCHECKED_CAST")
            viewModel.createProfileResult.postValue(value as ApiResult<ProfileResponseAPI>)
        }
    }

    suspend operator fun invoke() {
        val repository = viewModel.repository
        // Arguments are positional, and userId and avatarId are both Int, so swapping them here
        // would still compile.
        val cont = AddProfileRequest(userId, avatarId, repository, profileName)
        // catch handles only exceptions thrown by the request, not ones from the collector. It
        // emits nothing itself, so the flow then ends normally.
        flow(cont)
            .catch { AddProfileErrorHandler(viewModel).handle() }
            .collect(AddProfileCollector(viewModel))
    }
}
