/*
 * Leanback listener for movie browse rows. A selection writes the row and item positions into the
 * fragment and publishes the movie to its selection view model, and a click opens
 * MovieDetailActivity for that movie. Both callbacks work only through the fragment, so
 * rowsAdapter must be set before the first selection arrives, or the !! throws
 * NullPointerException.
 */
package app.home

import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import logging.Logger
import app.viewmodel.MovieSelectionViewModel
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

/**
 * Copies the row and item positions of item into fragment and publishes a non-null item as the
 * selected movie. No state is kept in the listener itself.
 */
class MovieRowListener(private val fragment: MovieBrowseFragment) :
    OnItemViewSelectedListener, OnItemViewClickedListener {
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val currentRow = row as Row?
        // A cleared selection comes with no row: there is nothing to record.
        if (currentRow == null) return
        Logger.debug("initMovieList: ")
        // Every row in this browser must be a ListRow backed by an ArrayObjectAdapter; any other
        // row or adapter type throws ClassCastException here.
        val adapter = (currentRow as ListRow).adapter as ArrayObjectAdapter
        val movieIndex = adapter.indexOf(item)
        // If the row is not in rowsAdapter, indexOf gives -1, and that -1 is stored as
        // selectedRowIndex.
        val rowIndex = fragment.rowsAdapter!!.indexOf(currentRow)
        fragment.selectedRowIndex = rowIndex
        // indexOf returns -1 when the item is not in this row. The last item index is then kept,
        // but the row index is always replaced.
        if (movieIndex != -1) {
            fragment.selectedItemIndex = movieIndex
        }
        if (item != null) {
            // The cast throws if a non-null item is not a Movie. A null item leaves the previously
            // selected movie in place.
            fragment.selectionViewModel.selectedMovie.value = item as Movie
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val intent = Intent(fragment.requireContext(), MovieDetailActivity::class.java).apply {
            // The cast throws for a null or non-Movie item, before the intent is passed on.
            putExtra("SELECTED_MOVIE", item as Movie)
        }
        // Request code 1 is the code the fragment gets back with the result of this launch.
        fragment.startActivityForResult(intent, 1)
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }
}
