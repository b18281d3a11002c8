/*
 * Fields come in pairs: a result LiveData and a String LiveData for its failure message. Three
 * Boolean flags drive container visibility. The setters write those flags with setValue, which
 * LiveData allows only on the main thread, and observers are notified at once. The list fields
 * have no setters here, so other code posts to them.
 */
package app.movie.blocks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.MovieAPIResponse

/**
 * View model of a content tab (Movies, TV, My Box, History): the tab's lists as the server sent
 * them, and which of the tab's containers (spotlight, list, content message) are shown.
 */
class MainViewModel : ViewModel() {

    @JvmField
    val repository = ApiRepository()

    @JvmField
    val spotlightVisible = MutableLiveData<Boolean>()

    @JvmField
    val movieListVisible = MutableLiveData<Boolean>()

    @JvmField
    val contentMessageVisible = MutableLiveData<Boolean>()

    /**
     * The genre rows of the Movies or TV tab, and the message of a failed load.
     */
    @JvmField
    val movieBlocks = MutableLiveData<HomeBlocks>()

    /**
     * The String stream paired with movieBlocks.
     */
    @JvmField
    val movieBlocksLoading = MutableLiveData<String>()

    @JvmField
    val continueWatching = MutableLiveData<ApiResult<MovieAPIResponse>>()

    @JvmField
    val continueWatchingError = MutableLiveData<String>()

    @JvmField
    val myBox = MutableLiveData<ApiResult<MovieAPIResponse>>()

    @JvmField
    val myBoxError = MutableLiveData<String>()

    /**
     * setContentVisible writes spotlightVisible, and setEmptyVisible below writes
     * contentMessageVisible, so the setter names do not match the field names.
     */
    fun setContentVisible(visible: Boolean) {
        spotlightVisible.value = visible
    }

    fun setListVisible(visible: Boolean) {
        movieListVisible.value = visible
    }

    fun setEmptyVisible(visible: Boolean) {
        contentMessageVisible.value = visible
    }
}
