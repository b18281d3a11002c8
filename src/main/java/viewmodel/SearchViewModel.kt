/*
 * Holds the search screen's state as LiveData fields, with @JvmField so that Java code reads them
 * as plain fields. SearchCoroutine writes isLoading, searchResults and showMessage. searchJob is
 * the only mutable reference, and the code starting a search replaces it.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieAPIResponse
import kotlinx.coroutines.Job

/**
 * View model of the search screen: the typed query, the search reply, and which of the shimmer,
 * the result list and the content message is shown.
 */
class SearchViewModel : ViewModel() {

    @JvmField
    val repository = ApiRepository()

    @JvmField
    val query = MutableLiveData<String>()

    @JvmField
    val searchResults = MutableLiveData<ApiResult<MovieAPIResponse>>()

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val showMessage = MutableLiveData<Boolean>()

    @JvmField
    val showResults = MutableLiveData<Boolean>()

    /**
     * The running search; a new query cancels it before starting its own.
     */
    @JvmField
    var searchJob: Job? = null
}
