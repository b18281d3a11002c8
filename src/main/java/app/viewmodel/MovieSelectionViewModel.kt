/*
 * Shares one selected movie through live data. Observers get the latest value when they start
 * observing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symezo.project.premium.tv.data.model.Movie

/**
 * The movie selected in a tab's list, which the tab's spotlight shows.
 */
class MovieSelectionViewModel : ViewModel() {

    @JvmField
    val selectedMovie = MutableLiveData<Movie>()
}
