/*
 * Each feed pairs a LiveData of ApiResult with a String LiveData for its failure message, and
 * three Boolean LiveData flags control the spotlight, list and message containers. The class has
 * no methods, so other code writes every field. Each instance owns its own ApiRepository.
 */
package app.movie.blocks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieAPIResponse

/**
 * View model of the home tab, shared by the home container and its spotlight and rows: the home
 * rows as loaded, and which of the home containers are shown.
 */
class HomeViewModel : ViewModel() {

    @JvmField
    val repository = ApiRepository()

    @JvmField
    val continueWatching = MutableLiveData<ApiResult<MovieAPIResponse>>()

    @JvmField
    val continueWatchingError = MutableLiveData<String>()

    /**
     * A single HomeDataState carries all four home feeds, so one update replaces them together.
     */
    @JvmField
    val homeBlocks = MutableLiveData<HomeDataState>()

    @JvmField
    val homeBlocksError = MutableLiveData<String>()

    @JvmField
    val spotlightVisible = MutableLiveData<Boolean>()

    @JvmField
    val movieListVisible = MutableLiveData<Boolean>()

    @JvmField
    val contentMessageVisible = MutableLiveData<Boolean>()
}
