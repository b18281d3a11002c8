/*
 * RegisterRequestTask sets response for any reply, including a non-2xx one, and sets error only
 * when no reply arrived. @JvmField exposes both to Java as plain fields.
 */
package registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.GeneralResponseAPI

/**
 * Registration: the server's reply (its message is shown), or a message when the request failed.
 */
class RegisterViewModel : ViewModel() {
    val repository = ApiRepository()

    @JvmField
    val response = MutableLiveData<ApiResult<GeneralResponseAPI>>()

    @JvmField
    val error = MutableLiveData<String>()
}
