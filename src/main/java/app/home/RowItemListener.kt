package app.home

import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.g0_2
import androidx.leanback.widget.n0_2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.t0_2
import androidx.leanback.widget.z0_2
import app.common.DefaultFactory
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

class RowItemListener(val fragment: HomeMoviesFragment) : n0_2, o0_2 {
    override fun b(itemViewHolder: t0_2.a_2?, item: Any?, rowViewHolder: z0_2.b_2?, row: Any?) {
        val rowPosition = fragment.rowsAdapter.indexOf(row as ListRow)
        val itemPosition = (row.adapter as ArrayObjectAdapter).indexOf(item)

        // Индекс элемента запоминаем, только если он найден в строке
        fragment.rowIndex = rowPosition
        // indexOf gives -1 when the item is not in this row; the previous itemIndex is then kept.
        if (itemPosition != -1) {
            fragment.itemIndex = itemPosition
        }
        DefaultFactory.selectedRow = rowPosition

        // The selection callback can pass a null item, which is skipped instead of cast.
        if (item != null) {
            // Передаём выбранный фильм во ViewModel
            fragment.viewModel.selectedMovie.i(item as Movie)
        }
    }

    override fun g(
        itemViewHolder: t0_2.a_2?,
        item: Any?,
        rowViewHolder: g0_2.e?,
        row: ListRow?
    ) {
        val intent = Intent(fragment.requireContext(), MovieDetailActivity::class.java)
        intent.putExtra("SELECTED_MOVIE", item as Movie)
        // The result comes back to this fragment with request code 1.
        fragment.startActivityForResult(intent, 1)
        // Called right after starting the activity so a fade replaces the default transition.
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
