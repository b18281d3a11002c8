/*
 * getSpotlights launches a coroutine in viewModelScope that runs GetSpotlightsCoroutine for the
 * requested page. The scope is cancelled when the ViewModel is cleared, which stops a load still
 * in progress. The class shares one ApiRepository per instance.
 */
package app.movie.blocks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.data.model.MovieAPIResponse
import kotlinx.coroutines.launch

/**
 * Activity-wide view model of the spotlight list: the spotlight reply, the message of a failed
 * load, and the movie last selected in the home rows.
 */
class SpotlightListViewModel : ViewModel() {

    @JvmField
    val repository = ApiRepository()

    @JvmField
    val movieResponse = MutableLiveData<ApiResult<MovieAPIResponse>>()

    @JvmField
    val message = MutableLiveData<String>()

    @JvmField
    val selectedMovie = MutableLiveData<Movie>()

    /**
     * A new coroutine starts on every call, with no check for one still running, so two quick
     * calls run two loads.
     */
    fun getSpotlights(page: Int) {
        viewModelScope.launch {
            GetSpotlightsCoroutine(this@SpotlightListViewModel, page).invoke()
        }
    }
}
