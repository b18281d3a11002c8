/*
 * Holds the state of a password reset: each run of ForgotPasswordRequestTask posts either the
 * server's reply to resetResponse or its fixed message to resetError, never both.
 */
package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.GeneralResponseAPI

/**
 * Password reset: the server's reply (its message is shown), or a message when the request failed.
 */
class ForgotPasswordViewModel : ViewModel() {
    val repository = ApiRepository()

    @JvmField
    val resetResponse = MutableLiveData<ApiResult<GeneralResponseAPI>>()

    @JvmField
    val resetError = MutableLiveData<String>()
}
