package app.profile2

import apirepository.GetProfilesSuspend
import app.network.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetProfilesJob(private val viewModel: ProfileViewModel, private val userId : Int) {
        class GetProfilesErrorHandler(private val viewModel: ProfileViewModel) {
            fun handle() {
                viewModel.profilesMessage.postValue("There was an unexpected error")
            }
        }
        class GetProfilesCollector(private val viewModel: ProfileViewModel) : FlowCollector<ApiResult> {
            override suspend fun emit(value: ApiResult) {
                viewModel.profilesResult.postValue(value)
            }
        }
        suspend operator fun invoke() {
            val repository = viewModel.repository
            val cont = GetProfilesSuspend(repository, userId)
            // Each emitted ApiResult is posted to profilesResult as it arrives; a failure in
            // GetProfilesSuspend posts to profilesMessage instead and is not rethrown.
            flow(cont)
                .catch { GetProfilesErrorHandler(viewModel).handle() }
                .collect(GetProfilesCollector(viewModel))
        }

}
