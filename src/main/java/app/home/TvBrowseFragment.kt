/*
 * Shows a leanback browse screen of TV rows, with headers turned off and the rows pulled up to
 * leave a 30dp gap. Each time the view is created, it launches BlocksMovieCoroutine for typeId 2
 * into a MainViewModel shared with the parent fragment. It then observes movieBlocks through
 * TvRowsLoader and movieBlocksLoading through TvLoadErrorHandler, and both receive this fragment.
 * TvItemListener writes the focused row and item into this fragment's index fields, and
 * restoreBrowseState reapplies them when onResume finds AppState's cursor on this list in the main
 * activity's TV screen.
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

class TvBrowseFragment() : BrowseSupportFragment() {

    /**
     * Assigned only in onInflate, so a fragment created outside a layout throws
     * IllegalStateException on any read of this field.
     */
    private var movieType by Delegates.notNull<Int>()
    /**
     * Written by TvItemListener on each selection and read back by restoreBrowseState. Both start
     * at 0.
     */
    var selectedRowIndex = 0
    var selectedItemIndex = 0
    /**
     * TvItemListener reads this field on every selection, so it must be assigned before the first
     * selection event, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var rowsAdapter: ArrayObjectAdapter
    @JvmField
    var movieListRowAdvancePresenter: PaddedRowPresenter? = null
    /**
     * An Int key maps to a map from String keys to lists of movies.
     */
    @JvmField
    val moviesCache = hashMapOf<Int, HashMap<String, ArrayList<Movie>>>()
    /**
     * Insertion-ordered, so iteration follows the order in which rows were added.
     */
    @JvmField
    val rowsByKey  = linkedMapOf<String, ListRow>()
    // DiffUtils Item Callback
    @JvmField
    val diffCallback = object : DiffCallback<Movie>() {
        // Matches items by id only.
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
        // Contents match only when equals() holds, so a changed movie with the same id counts as
        // updated, not as new.
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Renames the generated getter to avoid a JVM clash with getContentViewModel(). The model is
     * shared with sibling fragments under the same parent, and requireParentFragment throws
     * without one.
     */
    @get:JvmName("getContentViewModelDelegate")
    private val contentViewModel : MainViewModel by createViewModelLazy(
        MainViewModel::class,
        storeProducer = { requireParentFragment().viewModelStore },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped; TvItemListener publishes the focused movie here.
     */
    val selectionViewModel : MovieSelectionViewModel by createViewModelLazy(
        MovieSelectionViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped. restoreBrowseState uses it to turn off the profile bar and the left bar.
     */
    private val navigationViewModel: NavigationViewModel by createViewModelLazy(
        NavigationViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With headers disabled and the back transition off, Back is never used to show a headers
        // panel.
        headersState = BrowseSupportFragment.HEADERS_DISABLED
        isHeadersTransitionOnBackEnabled = false
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {

        super.onInflate(context, attrs, savedInstanceState)
        // get attribute type id here.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MovieBrowse, 0, 0)
        // Index 0 of the MovieBrowse styleable, defaulting to 0 when the attribute is not set.
        movieType = typedArray.getInt(0, 0)
        // Recycle right after reading; the array must not be touched afterwards.
        typedArray.recycle()
    }

    fun getContentViewModel(): MainViewModel = contentViewModel

    /**
     * Focuses the view, then selects the row saved by TvItemListener with smooth scrolling and the
     * saved item inside it. Recording MAIN_TV_LIST as the cursor position lets later onResume
     * checks pass.
     */
    fun restoreBrowseState() {
        view?.apply {
            requestFocus()
        }
        this@TvBrowseFragment.rowsSupportFragment.setSelectedPosition(
            this@TvBrowseFragment.selectedRowIndex, true,
            ListRowPresenter.SelectItemViewHolderTask(this@TvBrowseFragment.selectedItemIndex))
        AppState.setCursorCurrentPosition("MAIN_TV_LIST")
        AppState.setCursorCurrentFeature("MAIN_TV_FEATURE")
        navigationViewModel.setProfileBarActive(active = false)
        navigationViewModel.setLeftBarActive(active = false)
    }

    @SuppressLint("LongLogTag")
    override fun onResume() {
        super.onResume()
        Logger.debug("onResume: ")
        // All three AppState values must match for a restore; otherwise the method does nothing.
        @Suppress("IMPLICIT_CAST_TO_ANY") when {
            AppState.cursorActivity == "MAIN_ACTIVITY" &&
                    AppState.activeContentScreen == "MAIN_TV_SCREEN" &&
                    AppState.cursorPosition == "MAIN_TV_LIST" -> restoreBrowseState()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view model's scope, and is launched again each time the view is created, for
        // page 1 of typeId 2 and perPage 20.
        contentViewModel.viewModelScope.launch {
            BlocksMovieCoroutine(
                viewModel = contentViewModel,
                typeId = 2,
                page = 1,
                perPage = 20
            ).invoke()
        }
        // Bound to viewLifecycleOwner, so a recreated view gets fresh observers and the old ones
        // stop with the destroyed view.
        contentViewModel.movieBlocks.observe(
            viewLifecycleOwner, LifecycleObserverAdapter(16, TvRowsLoader(this)))
        contentViewModel.movieBlocksLoading.observe(
            viewLifecycleOwner, LifecycleObserverAdapter(17, TvLoadErrorHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The !! throws if the super call returns no view; the casts below throw if the dock is
        // not a FrameLayout with MarginLayoutParams.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        val browseFrame = root.findViewById<View>(R.id.browse_container_dock) as FrameLayout
        val browseFrameLayoutParams = browseFrame.layoutParams as ViewGroup.MarginLayoutParams
        val context = inflater.context
        val displayMetrics = context.resources.displayMetrics
        // Example: at density 2.0, 30dp is 60px. A rows margin of 80px gives a top margin of -80 +
        // 60 = -20px.
        val topGapPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).toInt()
        // Pull the rows up by the default rows margin, leaving a 30dp gap.
        browseFrameLayoutParams.topMargin = -context.resources
            .getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top) + topGapPx
        browseFrame.layoutParams = browseFrameLayoutParams
        return root
    }

    /**
     * Only logs, leaving the parent-scoped view model untouched.
     */
    @SuppressLint("LongLogTag")
    override fun onDestroy() {

        super.onDestroy()
        Logger.debug("onDestroy: ")

    }

}
