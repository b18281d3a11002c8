/*
 * Shows movie posters in a five-column leanback vertical grid and hooks that grid up to two
 * activity-scoped view models. onCreate builds the presenter and adapter and attaches the
 * selection and click listeners. onViewCreated subscribes handler objects to the spotlight
 * response, the message, the search query and the search results, then requests spotlights. Each
 * handler that takes an argument is given this fragment, and the public movieAdapter and movies
 * members let such code reach the grid's contents.
 */
package com.symezo.project.premium.tv.ui.search

import app.profile.ObserverCallback
import android.os.Bundle
import androidx.leanback.widget.DiffCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import click.ItemClickDispatcher
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Movie
import app.spotlight.RowPaddingPresenter
import app.movie.blocks.SpotlightListViewModel
import app.spotlight.SwitchObserver
import logging.Logger
import app.search.observers.EmptyStringHandler
import app.search.observers.MovieResponseHandler
import app.search.observers.SearchQueryHandler
import app.search.observers.SearchResultsHandler
import app.tv.presenters.MoviePosterPresenter
import app.movie2.DispatchCallback
import viewmodel.SearchViewModel

class MovieListFragment : VerticalGridSupportFragment() {

    @JvmField
    var movies = ArrayList<Movie>()

    private val items = ArrayList<Movie>()

    private val diffCallback = MovieItemDiffCallback()

    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var movieAdapter: ArrayObjectAdapter
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments in that
     * activity share the same query and results.
     */
    val searchViewModel: SearchViewModel by activityViewModels()

    private val listViewModel: SpotlightListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The presenter is configured in onCreate so it is already in place when onCreateView
        // builds the grid.
        gridPresenter = RowPaddingPresenter(requireContext()).apply {
            shadowEnabled = false
            numberOfColumns = 5
            enableChildRoundedCorners(false)
        }
        
        movieAdapter = ArrayObjectAdapter(MoviePosterPresenter())
        adapter = movieAdapter
        
        setOnItemViewSelectedListener(DispatchCallback(1))

        onItemViewClickedListener = ItemClickDispatcher(1, this@MovieListFragment)
        
        if (isShowingTitle) {
            showTitle(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("onDestroy: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not stack duplicate observers.
        listViewModel.movieResponse.observe(
            viewLifecycleOwner,
            ObserverCallback(1, MovieResponseHandler(this@MovieListFragment))
        )

        listViewModel.message.observe(
            viewLifecycleOwner,
            SwitchObserver(2, EmptyStringHandler.instance)
        )

        searchViewModel.query.observe(
            viewLifecycleOwner,
            ObserverCallback(3, SearchQueryHandler(this))
        )

        searchViewModel.searchResults.observe(
            viewLifecycleOwner,
            ObserverCallback(4, SearchResultsHandler(this))
        )

        // The spotlight request is made only after the response and message observers are
        // attached.
        listViewModel.getSpotlights(50)
        showTitle(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! asserts that the leanback base class returned a layout, which must contain the
        // grid_frame view looked up next.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        val frame = view.findViewById<View>(R.id.grid_frame) as FrameLayout

        // Setting the top margin to 0 lets the grid start at the very top of its container.
        val layoutParams = frame.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        frame.layoutParams = layoutParams
        return view
    }

    companion object {
        const val initialPosition = 0
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("onResume: ")
    }

    /**
     * areItemsTheSame matches items by id alone, while areContentsTheSame compares whole Movie objects with equals, so two
     * entries with the same id can still differ under areContentsTheSame.
     */
    class MovieItemDiffCallback : DiffCallback<Movie>() {
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
