/*
 * Loads a user's profiles: the repository supplies a flow whose values are posted to
 * profilesResult. Any exception thrown upstream becomes a fixed text on profilesMessage.
 */
package app.profile2

import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetProfilesJob(private val viewModel: ProfileViewModel, private val userId: Int) {
    class GetProfilesErrorHandler(private val viewModel: ProfileViewModel) {
        fun handle() {
            viewModel.profilesMessage.postValue("There was an unexpected error")
        }
    }
    /**
     * Typed to the repository flow's element type, so unlike the other profile jobs' collectors it
     * needs no cast.
     */
    class GetProfilesCollector(private val viewModel: ProfileViewModel) : FlowCollector<ApiResult<ProfileResponseAPI>> {
        override suspend fun emit(value: ApiResult<ProfileResponseAPI>) {
            viewModel.profilesResult.postValue(value)
        }
    }
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val cont = repository.getProfiles(userId)
        cont
            .catch { GetProfilesErrorHandler(viewModel).handle() }
            .collect(GetProfilesCollector(viewModel))
    }
}
