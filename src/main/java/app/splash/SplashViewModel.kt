/*
 * Runs app startup requests in viewModelScope coroutines and publishes the results through
 * LiveData fields. appInitDataFromApi merges the genres, avatars and IP info flows into one
 * InitUiState, while getAppConfigs delivers the config result on its own; each path has its own
 * error LiveData that is set when its flow throws.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import apirepository.ApiRepository
import com.symezo.project.premium.tv.data.model.AppConfigAPIResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger

class SplashViewModel : ViewModel() {

    private val repository = ApiRepository()

    @JvmField val initState = MutableLiveData<InitUiState>()

    @JvmField val initError = MutableLiveData<String>()

    @JvmField val appConfigs = MutableLiveData<ApiResult<AppConfigAPIResponse>>()
    @JvmField val appConfigError = MutableLiveData<String>()

    fun appInitDataFromApi() {

        viewModelScope.launch {

            val genres = repository.getGenres()
            val avatars = repository.getAvatars()

            // combine emits nothing until both flows have emitted, then emits again with the
            // latest pair whenever either one emits.
            val combineResult = genres.combine(avatars) { genresResult, avatarsResult ->
                return@combine InitUiState(genresResult, avatarsResult)
            }

            val ipInfo = repository.getIpInfo()
            // The same InitUiState instance is mutated in place, so observers may receive an
            // object they already hold.
            val apiResult = combineResult.combine(ipInfo) { initUiState, ipInfoResult ->
                initUiState.ipResult = ipInfoResult
                return@combine initUiState
            }

            apiResult
                .catch {
                    // catch only sees upstream failures, and the flow ends after it, so initState
                    // keeps its last value.
                    initError.value = "There was an error during initialization"
                }
                .collect {
                    initState.value = it
                }
        }
    }

    fun getAppConfigs() {

        viewModelScope.launch {
            val apiResult = repository.getAppConfigs()
            apiResult
                .catch {
                    Logger.debug("getAppConfigs: error get app config")
                    appConfigError.value = "Error app configs"
                }.collect {
                    appConfigs.value = it
                }
        }
    }

}
