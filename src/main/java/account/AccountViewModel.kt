/*
 * Holds the state of an e-mail login: LoginRequestTask sends the request through repository and
 * posts either the reply to response or a message to errorMessage.
 */
package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.UserAPIResponse

/**
 * E-mail login: the server's reply to a login (response), or a message when the request failed.
 */
class AccountViewModel : ViewModel() {
    val repository = ApiRepository()

    @JvmField
    val response = MutableLiveData<ApiResult<UserAPIResponse>>()

    @JvmField
    val errorMessage = MutableLiveData<String>()
}
