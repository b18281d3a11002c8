/*
 * Shows the current profile's My box movies as one leanback row without headers. onViewCreated
 * starts a fetch through the activity-scoped MainViewModel and observes its myBox and myBoxError
 * data, whose callbacks build or update rowsAdapter. onResume fetches again on every resume but
 * the first, and restores focus when AppState says the cursor is on this list. The row listener
 * writes selectedRowIndex and selectedItemIndex, which refreshScreen reads back to reselect the
 * last movie.
 */
package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.viewModelScope
import app.common.AppState
import app.common.ViewModelFactoryProvider
import app.common.ViewModelStoreProvider
import app.movie.blocks.MainViewModel
import app.movie.blocks.MovieMyBoxFetch
import app.movie.blocks.NavigationViewModel
import app.tv.presenters.PaddedRowPresenter
import app.util.ViewModelUtils
import kotlinx.coroutines.launch
import app.viewmodel.MovieSelectionViewModel
import com.doubleeight.doublethree.tv.R
import logging.Logger

class MyBoxFragment : BrowseSupportFragment() {

    companion object {
        const val DEFAULT_ROW_INDEX = 0
    }

    /**
     * Written by MyBoxRowListener on each selection and read by refreshScreen; both start at the
     * first row and item.
     */
    var selectedRowIndex: Int = 0
    var selectedItemIndex: Int = 0
    /**
     * Null until the first non-empty successful fetch; MyBoxDataCallback uses null to decide
     * between building and updating.
     */
    var rowsAdapter: ArrayObjectAdapter? = null
    /**
     * Assigned by MyBoxDataCallback together with rowsAdapter; reading it earlier throws.
     */
    lateinit var movieListRowAdvancePresenter: PaddedRowPresenter

    /**
     * Resolved from the activity's store and default factory, so any fragment of the activity
     * asking for MainViewModel this way gets the same instance.
     */
    private val movieViewModel: Lazy<MainViewModel> =
        createViewModelLazy(
            MainViewModel::class,
            ActivityViewModelStoreProvider(this),
            factoryProducer = ActivityViewModelFactoryProvider(this)
        )

    fun getMovieViewModel(): MainViewModel {
        return movieViewModel.value
    }

    val movieSelectionViewModel: Lazy<MovieSelectionViewModel> =
        createViewModelLazy(
            MovieSelectionViewModel::class,
            ActivityViewModelStoreProvider(this),
            factoryProducer = ActivityViewModelFactoryProvider(this)
        )
    /**
     * Resolved from the activity's store, so fragments of the same activity that do the same share
     * one NavigationViewModel.
     */
    val navigationViewModel: Lazy<NavigationViewModel> =
        createViewModelLazy(
            NavigationViewModel::class,
            ActivityViewModelStoreProvider(this),
            factoryProducer = ActivityViewModelFactoryProvider(this),
        )

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        isHeadersTransitionOnBackEnabled = false
    }

    fun refreshScreen() {
        view?.requestFocus()
        // The task selects item selectedItemIndex once row selectedRowIndex is shown, scrolling
        // smoothly; for example, row 0 and item 3 put focus back on the fourth poster.
        rowsSupportFragment.setSelectedPosition(
            selectedRowIndex, true, ListRowPresenter.SelectItemViewHolderTask(selectedItemIndex)
        )
        // Records in AppState that the cursor is on this list, the same value onResume checks
        // before calling back here.
        AppState.setCursorCurrentPosition("MAIN_MY_BOX_LIST")
        AppState.setCursorCurrentFeature("MAIN_MY_BOX_FEATURE")
        navigationViewModel.value.setProfileBarActive(false)
        navigationViewModel.value.setLeftBarActive(false)
    }

    /**
     * Makes onResume skip the fetch on its first call, since onViewCreated also starts one. Every later call
     * fetches again.
     */
    private var isFirstResume = true
    val diffCallback = MovieDiffCallback()

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            val viewModel = getMovieViewModel()
            // Throws if no profile is selected in AppState.
            val profileId = AppState.selectedProfile!!.id
            // Load the movies of the current profile
            viewModel.viewModelScope.launch {
                MovieMyBoxFetch(viewModel, profileId, 1).invoke()
            }
        }
        // Focus is restored only when AppState places the cursor on this list in the main
        // activity's My box screen.
        if (AppState.cursorActivity == "MAIN_ACTIVITY" && AppState.activeContentScreen == "MAIN_MY_BOX_SCREEN"
            && AppState.cursorPosition == "MAIN_MY_BOX_LIST") {
            refreshScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("onViewCreated: ")
        val viewModel = getMovieViewModel()
        val profileId = AppState.selectedProfile!!.id
        // Load the movies of the current profile
        viewModel.viewModelScope.launch {
            MovieMyBoxFetch(viewModel, profileId, 1).invoke()
        }
        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed and
        // are added again for each new view.
        getMovieViewModel().myBox.observe(
            viewLifecycleOwner,
            LifecycleObserverAdapter(20, MyBoxDataCallback(this))
        )
        getMovieViewModel().myBoxError.observe(viewLifecycleOwner, LifecycleObserverAdapter(21, MyBoxLoadErrorHandler(this)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        val dockContainer = view.findViewById<View>(R.id.browse_container_dock) as FrameLayout
        val lp = dockContainer.layoutParams as ViewGroup.MarginLayoutParams
        val res = inflater.context.resources
        val topGapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            res.displayMetrics
        ).toInt()
        // Cancel the default top margin of the rows and keep 30dp instead
        val defaultTopMargin =
            -res.getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top)
        // Worked example: at density 2.0, 30dp is 60px; with a default margin of 100px, the top
        // margin becomes -100 + 60 = -40px.
        lp.topMargin = defaultTopMargin + topGapPx
        dockContainer.layoutParams = lp
        return view
    }
}
