/*
 * Shows a leanback browse list of continue-watching movies for the profile held in AppState, with
 * headers turned off and the rows pulled up to leave a 30dp gap. The list is loaded by
 * MovieContinueWatchingFetch into a MainViewModel that is shared with the parent fragment. The
 * fragment observes that model's continueWatching and continueWatchingError data through handlers
 * that receive this fragment. The saved row and item indexes are reapplied by restoreBrowseState,
 * which onResume calls only when AppState's cursor activity, active screen and cursor position all
 * match this list.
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
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.common.AppState
import app.movie.blocks.MainViewModel
import app.movie.blocks.MovieContinueWatchingFetch
import app.movie.blocks.NavigationViewModel
import app.spotlight.SwitchObserver
import app.tv.presenters.PaddedRowPresenter
import app.viewmodel.MovieSelectionViewModel
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Movie
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Continue-watching rows (pageSize 21) for the profile in AppState.selectedProfile. The list is
 * fetched again on each resume after the first.
 */
class HistoryBrowseFragment() : BrowseSupportFragment() {

    /**
     * Row and item that restoreBrowseState selects again. Both start at 0, so a restore before any
     * selection lands on the first item of the first row.
     */
    var selectedRowIndex = 0
    var selectedItemIndex = 0
    var rowsAdapter: ArrayObjectAdapter? = null
    var movieListRowAdvancePresenter: PaddedRowPresenter? = null
    /**
     * Stays true until the first onResume, which only clears it; the fetch for the first display
     * is launched in onViewCreated instead.
     */
    private var isFirstResume: Boolean = true

    // DiffUtils Item Callback
    val diffCallback = object : DiffCallback<Movie>() {
        // Two movies count as the same item when their ids match, even if other fields differ.
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
        // Contents match only when equals() holds, so a movie whose id is unchanged but whose
        // other fields differ is treated as an update, not as a new item.
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Renames the generated getter so that it does not clash on the JVM with the public
     * getContentViewModel() below. The model comes from the parent fragment's store, so sibling
     * fragments under the same parent share one instance. requireParentFragment throws if this
     * fragment is not nested in another fragment.
     */
    @get:JvmName("getContentViewModelDelegate")
    private val contentViewModel : MainViewModel by createViewModelLazy(
        MainViewModel::class,
        storeProducer = { requireParentFragment().viewModelStore },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped, so the selected movie is shared with every other user of this model in the
     * same activity.
     */
    val selectionViewModel : MovieSelectionViewModel by createViewModelLazy(
        MovieSelectionViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    val navigationViewModel: NavigationViewModel by createViewModelLazy(
        NavigationViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // With headers disabled and the back transition off, Back never opens a headers panel.
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        isHeadersTransitionOnBackEnabled = false

    }

    fun getContentViewModel(): MainViewModel = contentViewModel

    /**
     * Focuses the view first, then selects the saved row with smooth scrolling, and the task then
     * selects the saved item inside that row. Afterwards it records this list as AppState's cursor
     * position and feature, which lets later onResume calls pass their check, and turns off the
     * profile bar and the left bar.
     */
    fun restoreBrowseState() {
        view?.apply {
            requestFocus()
        }
        rowsSupportFragment.setSelectedPosition(
                this@HistoryBrowseFragment.selectedRowIndex, true,
                ListRowPresenter.SelectItemViewHolderTask(this@HistoryBrowseFragment.selectedItemIndex))
        AppState.setCursorCurrentPosition("MAIN_HISTORY_LIST")
        AppState.setCursorCurrentFeature("MAIN_HISTORY_FEATURE")
        navigationViewModel.setProfileBarActive(active = false)
        navigationViewModel.setLeftBarActive(active = false)
    }

    override fun onResume() {
        super.onResume()
        when {
            // Example: creating the view launches a fetch, and the first resume only flips the
            // flag. Coming back from another activity gives a second resume, which fetches page 1
            // again with 21 items.
            isFirstResume -> isFirstResume = false
            else -> {
                contentViewModel.viewModelScope.launch {
                    MovieContinueWatchingFetch(
                        viewModel = contentViewModel,
                        profileId = AppState.selectedProfile!!.id,
                        page = 1,
                        pageSize = 21
                    ).invoke()
                }
            }
        }
        // The selection is restored only when all three AppState values match. Otherwise nothing
        // happens and focus stays where it is.
        @Suppress("IMPLICIT_CAST_TO_ANY") when {
            AppState.cursorActivity == "MAIN_ACTIVITY" &&
                    AppState.activeContentScreen == "MAIN_MY_BOX_SCREEN" &&
                    AppState.cursorPosition == "MAIN_HISTORY_LIST" -> restoreBrowseState()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        Logger.debug("onViewCreated: ")
        // This fetch covers the first display, so onResume skips its first call. It also throws if
        // AppState.selectedProfile is null.
        contentViewModel.viewModelScope.launch {
            MovieContinueWatchingFetch(
                viewModel = contentViewModel,
                profileId = AppState.selectedProfile!!.id,
                page = 1,
                pageSize = 21
            ).invoke()
        }
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again with each new view.
        contentViewModel.continueWatching.observe(
            viewLifecycleOwner, SwitchObserver(26, HistoryDataCallback(this)))
        contentViewModel.continueWatchingError.observe(
            viewLifecycleOwner, SwitchObserver(27, HistoryLoadErrorHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The super call builds the browse layout; the !! throws if it returns null.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        // Throws if the dock view is not a FrameLayout, or if its params are not
        // MarginLayoutParams.
        val browseFrame = root.findViewById<View>(R.id.browse_container_dock) as FrameLayout
        val browseFrameLayoutParams = browseFrame.layoutParams as ViewGroup.MarginLayoutParams
        val context = inflater.context
        val displayMetrics = context.resources.displayMetrics
        // Example: at density 2.0, 30dp is 60px. If the rows margin were 100px, the top margin
        // would be -100 + 60 = -40px.
        val topGapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).toInt()
        // Pull the rows up by the default rows margin, leaving a 30dp gap.
        browseFrameLayoutParams.topMargin = -context.resources
            .getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top) + topGapPx
        // Assigning the params again makes the frame lay out with the new margin.
        browseFrame.layoutParams = browseFrameLayoutParams
        return root
    }

    companion object {
        const val DEFAULT_ROW_INDEX = 0
    }


}
