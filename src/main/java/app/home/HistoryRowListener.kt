/*
 * Keeps the history screen's selection state and opens movie details. Each selection stores the
 * row index on the fragment and in AppState.historyFeatureIndex, stores the item index only when
 * the item is found in the row, and puts the movie in the selection view model. A click starts
 * MovieDetailActivity for a result with the chosen movie.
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
import app.common.AppState
import app.viewmodel.MovieSelectionViewModel
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

class HistoryRowListener(private val fragment: HistoryBrowseFragment) :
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
        // indexOf gives -1 for a null or unknown item, in which case the earlier item index is
        // kept.
        val movieIndex = adapter.indexOf(item)
        // rowsAdapter is set by HistoryDataCallback before it installs this listener, so it is
        // non-null here.
        val rowIndex = fragment.rowsAdapter!!.indexOf(currentRow)
        fragment.selectedRowIndex = rowIndex
        if (movieIndex != -1) {
            fragment.selectedItemIndex = movieIndex
        }
        // The row index is also stored on AppState, outside this fragment.
        AppState.historyFeatureIndex = rowIndex
        if (item != null) {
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
            // The item must be a Movie; the cast throws on null or any other type.
            putExtra("SELECTED_MOVIE", item as Movie)
        }
        fragment.startActivityForResult(intent, 1)
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }
}
