package app.profile2

import apirepository.UpdateProfileRequest
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.ProfileResponseAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UpdateProfileJob(private val viewModel: ProfileViewModel, private val userId: Int, private val profileName: String, private val avatarId: Int, private val profileId: Int) {
    class UpdateProfileErrorHandler(private val viewModel: ProfileViewModel) {
        fun handle() {
            // Update failures and results go to the updateProfile fields, so observers of those
            // see update outcomes.
            viewModel.updateProfileMessage.postValue("There was an unexpected error")
        }
    }
    class UpdateProfileCollector(private val viewModel: ProfileViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            @Suppress("UNCHECKED_CAST")
            viewModel.updateProfileResult.postValue(value as ApiResult<ProfileResponseAPI>)
        }
    }
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // userId, avatarId and profileId are all Int, so nothing but this positional order keeps them
        // apart.
        val cont = UpdateProfileRequest(repository, userId, profileName, avatarId, profileId)
        flow(cont)
            .catch { UpdateProfileErrorHandler(viewModel).handle() }
            .collect(UpdateProfileCollector(viewModel))
    }
}
