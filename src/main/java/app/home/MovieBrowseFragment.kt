/*
 * Shows a leanback browse screen of movie rows, with headers turned off and the rows pulled up to
 * leave a 30dp gap. Each time the view is created, it launches BlocksMovieCoroutine for typeId 1
 * into a MainViewModel shared with the parent fragment. It observes that model's movieBlocks and
 * movieBlocksLoading data through LifecycleObserverAdapter wrappers whose handlers receive this
 * fragment. The selected row and item indexes live in public fields, and restoreBrowseState
 * reapplies them when onResume finds AppState's cursor on this list in the main activity's movie
 * screen.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.common.AppState
import app.movie.blocks.BlocksMovieCoroutine
import app.movie.blocks.MainViewModel
import app.movie.blocks.NavigationViewModel
import app.tv.presenters.PaddedRowPresenter
import app.viewmodel.MovieSelectionViewModel
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Movie
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import logging.Logger

class MovieBrowseFragment() : BrowseSupportFragment() {

    /**
     * Set only in onInflate, which runs only when the fragment is declared in a layout.
     * Delegates.notNull makes any read before that point throw IllegalStateException.
     */
    private var movieType by Delegates.notNull<Int>()
    /**
     * Row and item that restoreBrowseState selects again. Both start at 0, which is the first item
     * of the first row.
     */
    var selectedRowIndex = 0
    var selectedItemIndex = 0
    @JvmField
    var rowsAdapter: ArrayObjectAdapter? = null
    @JvmField
    var movieListRowAdvancePresenter: PaddedRowPresenter? = null
    /**
     * Maps an Int key to an inner map, which maps String keys to lists of movies. hashMapOf keeps
     * no iteration order.
     */
    @JvmField
    val moviesCache = hashMapOf<Int, HashMap<String, ArrayList<Movie>>>()
    /**
     * linkedMapOf keeps insertion order, so iterating it yields the rows in the order they were
     * added.
     */
    @JvmField
    val rowsByKey  = linkedMapOf<String, ListRow>()
    // DiffUtils Item Callback
    @JvmField
    val diffCallback = object : DiffCallback<Movie>() {
        // Identity is decided by id alone.
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
        // Uses equals(), so a movie with an unchanged id but different fields counts as changed
        // contents.
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with getContentViewModel()
     * below. Because the model comes from the parent fragment's store, fragments under the same
     * parent share it, and requireParentFragment throws if there is no parent.
     */
    @get:JvmName("getContentViewModelDelegate")
    private val contentViewModel : MainViewModel by createViewModelLazy(
        MainViewModel::class,
        storeProducer = { requireParentFragment().viewModelStore },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped, so the selected movie is visible to everything else in the activity that
     * uses this model.
     */
    val selectionViewModel : MovieSelectionViewModel by createViewModelLazy(
        MovieSelectionViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped as well; restoreBrowseState uses it to turn off the profile bar and the left
     * bar.
     */
    private val navigationViewModel: NavigationViewModel by createViewModelLazy(
        NavigationViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // With headers disabled and the back transition off, Back never reveals a headers panel.
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        isHeadersTransitionOnBackEnabled = false
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {

        super.onInflate(context, attrs, savedInstanceState)
        // get attribute type id here.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MovieBrowse, 0, 0)
        // Reads index 0 of the MovieBrowse styleable, falling back to 0 when the attribute is
        // absent from the layout.
        movieType = typedArray.getInt(0, 0)
        // The TypedArray must be recycled after reading and must not be used afterwards.
        typedArray.recycle()
    }

    fun getContentViewModel(): MainViewModel = contentViewModel

    /**
     * Requests focus before selecting, so the saved row and item are highlighted in a focused
     * view. Writing MAIN_MOVIE_LIST as the cursor position is what lets later onResume checks
     * match and restore again.
     */
    fun restoreBrowseState() {
        view?.apply {
            requestFocus()
        }
        this@MovieBrowseFragment.rowsSupportFragment.setSelectedPosition(
                this@MovieBrowseFragment.selectedRowIndex, true,
                ListRowPresenter.SelectItemViewHolderTask(this@MovieBrowseFragment.selectedItemIndex))
        AppState.setCursorCurrentPosition("MAIN_MOVIE_LIST")
        AppState.setCursorCurrentFeature("MAIN_MOVIE_FEATURE")
        navigationViewModel.setProfileBarActive(active = false)
        navigationViewModel.setLeftBarActive(active = false)
    }

    override fun onResume() {

        super.onResume()
        Logger.debug("onResume: ")
        // Restores the selection only when the activity, screen and cursor position all match.
        // Otherwise the method does nothing.
        when {
            AppState.cursorActivity == "MAIN_ACTIVITY" &&
                    AppState.activeContentScreen == "MAIN_MOVIE_SCREEN" &&
                    AppState.cursorPosition == "MAIN_MOVIE_LIST" -> restoreBrowseState()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Launched on every view creation for page 1 of typeId 1, perPage 20, in the view model's
        // scope.
        contentViewModel.viewModelScope.launch {
            BlocksMovieCoroutine(
                viewModel = contentViewModel,
                typeId = 1,
                page = 1,
                perPage = 20
            ).invoke()
        }
        // Both observers are tied to viewLifecycleOwner, so each new view registers a fresh pair
        // and the old pair stops when its view is destroyed.
        contentViewModel.movieBlocks.observe(
            viewLifecycleOwner, LifecycleObserverAdapter(14, MovieRowsCallback(this)))
        contentViewModel.movieBlocksLoading.observe(
            viewLifecycleOwner, LifecycleObserverAdapter(15, MovieLoadErrorHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The !! throws if the super call returns no view; the casts on the next lines throw if
        // the dock is not a FrameLayout with MarginLayoutParams.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        val browseFrame = root.findViewById<View>(R.id.browse_container_dock) as FrameLayout
        val browseFrameLayoutParams = browseFrame.layoutParams as ViewGroup.MarginLayoutParams
        val context = inflater.context
        val displayMetrics = context.resources.displayMetrics
        // Example: at density 1.5, 30dp becomes 45px. With a 120px rows margin, the top margin is
        // -120 + 45 = -75px.
        val topGapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).toInt()
        // Pull the rows up by the default rows margin, leaving a 30dp gap.
        browseFrameLayoutParams.topMargin = -context.resources
                .getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top) + topGapPx
        browseFrame.layoutParams = browseFrameLayoutParams
        return root
    }

    /**
     * Only logs. The shared view model lives in the parent's store and is not cleared here.
     */
    override fun onDestroy() {

        super.onDestroy()
        Logger.debug("onDestroy: ")

    }

}
