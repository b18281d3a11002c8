/*
 * Tracks selection on the My box row and opens movie details. Each selection stores the row index
 * on MyBoxFragment for refreshScreen, also stores the item's index when the item is in the row,
 * and publishes the movie to the shared selection view model. A click starts MovieDetailActivity
 * for a result, passing the movie under SELECTED_MOVIE.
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
import app.viewmodel.MovieSelectionViewModel
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

class MyBoxRowListener(private val fragment: MyBoxFragment) :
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
        val adapter = (currentRow as ListRow).adapter as ArrayObjectAdapter
        // A null or unknown item yields -1, and the previous item index then stays in place.
        val movieIndex = adapter.indexOf(item)
        // Non-null because MyBoxDataCallback sets rowsAdapter before installing this listener.
        val rowIndex = fragment.rowsAdapter!!.indexOf(currentRow)
        fragment.selectedRowIndex = rowIndex
        if (movieIndex != -1) {
            fragment.selectedItemIndex = movieIndex
        }
        if (item != null) {
            (fragment.movieSelectionViewModel.value as MovieSelectionViewModel).selectedMovie.value = item as Movie
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val intent = Intent(fragment.requireContext(), MovieDetailActivity::class.java).apply {
            // The cast throws unless the clicked item is a Movie.
            putExtra("SELECTED_MOVIE", item as Movie)
        }
        fragment.startActivityForResult(intent, 1)
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }
}
