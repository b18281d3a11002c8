/*
 * Tracks focus and clicks in the home screen's movie rows. A selection stores the row and item
 * positions in the fragment and in AppState, and sends the focused movie to the view model. A
 * click opens the detail screen for that movie.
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
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

class HomeRowListener(val fragment: HomeMoviesFragment) : OnItemViewSelectedListener, OnItemViewClickedListener {
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // A cleared selection comes with no row: there is nothing to record.
        if (row == null) return
        // indexOf returns -1 when the row is no longer in rowsAdapter, and that -1 is then stored
        // in rowIndex and AppState.movieFeatureIndex.
        val rowPosition = fragment.rowsAdapter.indexOf(row as ListRow)
        val itemPosition = (row.adapter as ArrayObjectAdapter).indexOf(item)

        // Индекс элемента запоминаем, только если он найден в строке
        fragment.rowIndex = rowPosition
        if (itemPosition != -1) {
            fragment.itemIndex = itemPosition
        }
        AppState.movieFeatureIndex = rowPosition

        if (item != null) {
            // Передаём выбранный фильм во ViewModel
            fragment.viewModel.selectedMovie.value = item as Movie
        }
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val intent = Intent(fragment.requireContext(), MovieDetailActivity::class.java)
        intent.putExtra("SELECTED_MOVIE", item as Movie)
        // Request code 1 tags the result sent back to this fragment when the detail screen
        // finishes.
        fragment.startActivityForResult(intent, 1)
        // Called right after starting the activity so the fade pair replaces the default window
        // transition.
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
