/*
 * Turns a history fetch result into the history screen. A successful answer with status 1 and
 * movies fills a single "History" row, status 410 clears the saved user data and switches to the
 * login screen, and any other successful answer shows the empty state. The first filled answer
 * builds the fragment's rows adapter, presenter and listeners, and later ones only swap the items
 * of that row, so the fragment's rowsAdapter also marks whether the row is built yet. Failed
 * results change nothing.
 */
package app.home

import android.content.Context
import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.network.ApiResult
import app.tv.presenters.MoviePosterPresenter
import app.tv.presenters.PaddedRowPresenter
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.data.model.MovieAPIResponse
import com.symezo.project.premium.tv.ui.login.LoginActivity

class HistoryDataCallback(private val fragment: HistoryBrowseFragment) :
    Function1<ApiResult<MovieAPIResponse>, Unit> {
    override fun invoke(result: ApiResult<MovieAPIResponse>) {
        if (result.isSuccessful()) {
            val response = result.body
            // A null body counts as invalid; it falls through to the empty state, since its status
            // reads as null, not 410.
            val isValidResponse = response != null && response.status == 1

            if (isValidResponse && !response!!.data.isNullOrEmpty()) {
                fragment.getContentViewModel().setEmptyVisible(false)
                fragment.getContentViewModel().setContentVisible(true)
                fragment.getContentViewModel().setListVisible(true)
                val data: MutableList<Movie>? = response.data
                // rowsAdapter holds exactly one ListRow, added here, which is why the update path
                // can read index 0 and cast it.
                if (fragment.rowsAdapter == null) {
                    fragment.movieListRowAdvancePresenter = PaddedRowPresenter()
                    fragment.rowsAdapter = ArrayObjectAdapter(fragment.movieListRowAdvancePresenter)
                    val listRowAdapter = ArrayObjectAdapter(MoviePosterPresenter())
                    // With diffCallback, setItems compares old and new movies, so a refresh
                    // updates only what differs instead of rebinding the whole row.
                    listRowAdapter.setItems(data, fragment.diffCallback)
                    fragment.rowsAdapter!!.add(ListRow(HeaderItem(1L, "History"), listRowAdapter))
                    // The selection and click listeners are separate instances but keep no state
                    // of their own; both read and write the fragment.
                    fragment.setOnItemViewSelectedListener(HistoryRowListener(fragment))
                    fragment.onItemViewClickedListener = HistoryRowListener(fragment)
                    fragment.adapter = fragment.rowsAdapter
                } else {
                    val listRow = fragment.rowsAdapter!!.get(0) as ListRow
                    val listRowAdapter = listRow.adapter as ArrayObjectAdapter
                    listRowAdapter.setItems(data, fragment.diffCallback)
                    fragment.rowsAdapter!!.notifyArrayItemRangeChanged(0, 0)
                }
            } else {
                if (response?.status == 410) {
                    // Clear the saved user data and go back to the login screen
                    val context = fragment.requireActivity()
                    val sharedPreferences = context.getSharedPreferences(
                        "user_shared_prefs",
                        Context.MODE_PRIVATE
                    )
                    val editor = sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                    val intent = Intent(context, LoginActivity::class.java)
                    context.startActivity(intent)
                    context.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    // Finishing the activity removes the browse screen, so Back from login does
                    // not return here.
                    context.finish()

                } else {
                    // Also reached for status 1 with an empty or absent list.
                    fragment.getContentViewModel().setEmptyVisible(true)
                    fragment.getContentViewModel().setContentVisible(false)
                    fragment.getContentViewModel().setListVisible(false)
                }
            }
        }
    }
}
