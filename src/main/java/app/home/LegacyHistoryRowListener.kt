package app.home

import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import app.logging.Logger
import app.viewmodel.MovieSelectionViewModel
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

/**
 * Copies the row and item positions of item into fragment and publishes a non-null item as the
 * selected movie. No state is kept in the listener itself.
 */
class LegacyHistoryRowListener(private val fragment: LegacyHistoryFragment) :
    androidx.leanback.widget.n0_2, androidx.leanback.widget.o0_2 {
    override fun b(
        itemViewHolder: androidx.leanback.widget.t0_2.a_2?,
        item: Any?,
        rowViewHolder: androidx.leanback.widget.z0_2.b_2?,
        row: Any?
    ) {
        val currentRow = row as androidx.leanback.widget.w0_2?
        Logger.debug("initMovieList: ")
        val adapter = (currentRow as ListRow).b as ArrayObjectAdapter
        val movieIndex = adapter.indexOf(item)
        val rowIndex = fragment.rowsAdapter.indexOf(currentRow)
        fragment.selectedRowIndex = rowIndex
        // indexOf returns -1 when the item is not in this row. The last item index is then kept,
        // but the row index is always replaced.
        if (movieIndex != -1) {
            fragment.selectedItemIndex = movieIndex
        }
        if (item != null) {
            (fragment.selectionViewModel.value as MovieSelectionViewModel).selectedMovie.i(item as Movie)
        }
    }

    override fun g(
        itemViewHolder: androidx.leanback.widget.t0_2.a_2?,
        item: Any?,
        rowViewHolder: androidx.leanback.widget.g0_2.e?,
        row: ListRow?
    ) {
        val intent = Intent(fragment.v0(), MovieDetailActivity::class.java).apply {
            // The cast throws for a null or non-Movie item, before the intent is passed on.
            putExtra("SELECTED_MOVIE", item as Movie)
        }
        fragment.C0(intent, 1)
        fragment.u0().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }
}
