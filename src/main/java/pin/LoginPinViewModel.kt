/*
 * SubmitPinTask fills these fields: pinResponse receives any reply, whatever its HTTP code, and
 * pinError is set only when no reply arrived. @JvmField lets Java screens read both as plain
 * fields.
 */
package pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.LoginPinResponseAPI

/**
 * PIN login: the server's reply to a submitted PIN, or a message when the request failed.
 */
class LoginPinViewModel : ViewModel() {
    val repository = ApiRepository()

    @JvmField
    val pinResponse = MutableLiveData<ApiResult<LoginPinResponseAPI>>()

    @JvmField
    val pinError = MutableLiveData<String>()
}
