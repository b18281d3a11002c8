/*
 * Tracks focus and handles clicks in the rows of a TvBrowseFragment. A selection writes the row
 * and item indexes back into the host, where restoreBrowseState reads them. It also publishes the
 * focused movie to the host's activity-scoped selection model. A click opens MovieDetailActivity
 * with the clicked movie.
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
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

class TvItemListener(private val host: TvBrowseFragment)
    : OnItemViewSelectedListener, OnItemViewClickedListener {

    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                                rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Assumes every row is a ListRow backed by an ArrayObjectAdapter; any other row type
        // throws ClassCastException.
        // A cleared selection comes with no row: there is nothing to record.
        if (row == null) return
        val movieRow = row as ListRow
        val adapter = movieRow.adapter as ArrayObjectAdapter
        // indexOf returns -1 when the item is not in this row. The item index is stored only when
        // the item is found, while the row index is stored as returned.
        val position = adapter.indexOf(item)
        // Reads the host's lateinit rowsAdapter, which must be assigned by now.
        val rowIndex = host.rowsAdapter.indexOf(row)
        host.selectedRowIndex = rowIndex
        if (position != -1) {
            host.selectedItemIndex = position
        }
        if (item != null) {
            // A non-null item is cast to Movie and published; a null item leaves the last selected
            // movie in place.
            host.selectionViewModel.selectedMovie.value = item as Movie
        }
    }
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                               rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {

        // The cast requires item to be a non-null Movie.
        val intent = Intent(host.requireContext(), MovieDetailActivity::class.java).apply {
            putExtra("SELECTED_MOVIE", item as Movie)
        }
        // With request code 1, the result comes back to the host fragment's onActivityResult.
        host.startActivityForResult(intent, 1)
        // Replaces the default transition with a fade in and a fade out. It is called right after
        // starting the activity.
        host.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
