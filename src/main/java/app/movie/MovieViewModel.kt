/*
 * Has no loading method of its own, so the code that loads a movie writes both fields. Each
 * instance creates its own ApiRepository.
 */
package app.movie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apirepository.ApiRepository
import app.network.ApiResult
import com.symezo.project.premium.tv.data.model.SingleMovieAPIResponse

/**
 * One movie's full information, loaded by id with loadMovieInfo, and the message of a failed load.
 */
class MovieViewModel : ViewModel() {

    val repository = ApiRepository()

    /**
     * Success and failure of a load reach observers through this ApiResult stream, while
     * errorMessage carries only text.
     */
    @JvmField val movieInfo = MutableLiveData<ApiResult<SingleMovieAPIResponse>>()

    @JvmField val errorMessage = MutableLiveData<String>()
}
