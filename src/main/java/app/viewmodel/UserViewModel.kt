/*
 * Holds user state for the UI: the stored user, parsed from JSON in preferences, and that user's
 * premium info fetched through ApiRepository. Each loader runs in viewModelScope and publishes
 * through postValue, and errorMessage reports failures of the premium fetch.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.getStoredPreference
import app.network.ApiResult
import apirepository.ApiRepository
import com.symezo.project.premium.tv.data.model.PremiumAPIResponse
import com.symezo.project.premium.tv.data.model.User
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class UserViewModel : ViewModel() {

    val repository = ApiRepository()
    /**
     * Set to null when reading or parsing the stored user throws, so observers must handle a null
     * user.
     */
    @JvmField val userLiveData = MutableLiveData<User?>()

    @JvmField val premiumInfoLiveData = MutableLiveData<ApiResult<PremiumAPIResponse>>()
    @JvmField val errorMessage = MutableLiveData<String>()

    fun getUser(activity: Activity) {
        viewModelScope.launch {
            // The preference read and JSON parse run on the IO dispatcher, and any exception
            // yields null instead of propagating.
            val user = withContext(Dispatchers.IO) {
                try {
                    val userData = getStoredPreference(activity, "user_shared_prefs", "user_info")
                    Gson().fromJson(userData.toString(), User::class.java)
                } catch (e: Exception) {
                    Logger.error("getUser: $e")
                    null
                }
            }
            userLiveData.postValue(user)
        }
    }

    fun getUserPremiumInfo(userID: Int) {
        viewModelScope.launch {
            repository.getUserPremiumInfo(userID).catch { e ->
                Logger.error("getUserPremiumInfo: ${e.message}")
                // Observers get only a fixed message, and premiumInfoLiveData is left unchanged on
                // failure.
                errorMessage.postValue("Error occurred")
            }.collect { response ->
                premiumInfoLiveData.postValue(response)
            }
        }
    }

}
