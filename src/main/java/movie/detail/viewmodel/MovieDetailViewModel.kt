/*
 * Each update method launches a coroutine in viewModelScope and hands this view model to a small
 * runner class (MovieDetailFetcher, ContinueWatchingFlow, MyBoxFlow), which then has access to
 * repository and the LiveData fields. The launched work is cancelled when the view model is
 * cleared. Because the activity and both fragments share the instance, a value set here is seen by
 * all three screens.
 */
package movie.detail.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.data.model.MovieDetailAPIResponse
import kotlinx.coroutines.launch

/**
 * Shared by MovieDetailActivity and its two fragments (activity scope): the movie that was opened,
 * its detail reply, the key codes the activity forwards to the episode screen, and the replies of
 * the My Box and continue-watching updates.
 */
class MovieDetailViewModel : ViewModel() {

    val repository = ApiRepository()

    @JvmField
    val movieLiveData = MutableLiveData<Movie>()

    val movieDetail = MutableLiveData<ApiResult<MovieDetailAPIResponse>>()

    val errorMessage = MutableLiveData<String>()

    @JvmField
    val keyCodeLiveData = MutableLiveData<Int>()

    val continueWatchingLiveData = MutableLiveData<ApiResult<*>>()

    val myBoxLiveData = MutableLiveData<ApiResult<*>>()

    val historyLiveData = MutableLiveData<ApiResult<*>>()

    /**
     * Returns at once. Each call launches its own coroutine and earlier ones are not cancelled, so
     * repeated calls can overlap.
     */
    fun fetchMovieDetail(movieId: Int, type: Int, profileId: Int) {
        viewModelScope.launch { MovieDetailFetcher(this@MovieDetailViewModel, movieId, type, profileId).run() }
    }

    /**
     * action "update" with status 0 takes the movie off the profile's continue-watching list.
     */
    fun updateContinueWatching(action: String, profileId: Int, movieId: Int, status: Int, context: Context) {
        // The context is passed through to the runner together with the arguments; nothing here
        // keeps it after the launch.
        viewModelScope.launch {
            ContinueWatchingFlow(this@MovieDetailViewModel, action, profileId, movieId, status, context).run()
        }
    }

    /**
     * action is "add" or "remove".
     */
    fun updateMyBox(action: String, profileId: Int, movieId: Int, context: Context) {
        // Like updateContinueWatching, every call starts a separate coroutine, so quick add and
        // remove presses run side by side.
        viewModelScope.launch { MyBoxFlow(this@MovieDetailViewModel, action, profileId, movieId, context).run() }
    }
}
