/*
 * Leanback click listener that puts the clicked item into an Intent for MovieDetailActivity under
 * "SELECTED_MOVIE". It starts that activity from the fragment and fades between the screens.
 */
package click

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.ui.movie_detail.MovieDetailActivity

/**
 * Opens the clicked movie's detail screen from a grid or row fragment, with a fade.
 */
class ItemClickDispatcher(val kind: Int, val fragment: Fragment) : OnItemViewClickedListener {

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val intent = Intent(fragment.requireContext(), MovieDetailActivity::class.java)
        // The cast throws when the item is null or not a Movie, so only rows of Movie items can
        // use this listener.
        intent.putExtra("SELECTED_MOVIE", item as Movie)
        fragment.startActivity(intent)
        fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
