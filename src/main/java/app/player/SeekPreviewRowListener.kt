/*
 * Relays the seek row's focus and clicks into the fragment's view model. A focused preview goes to
 * progressLive and a clicked one to clickedSeekPreview. The observers of those fields then update
 * the position display and seek the player.
 */
package app.player

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import logging.Logger
import com.symezo.project.premium.tv.data.model.SeekPreview
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment

class SeekPreviewRowListener(private val fragment: PlayerSeekFragment) :
	OnItemViewSelectedListener, OnItemViewClickedListener {

	override fun onItemSelected(
		itemViewHolder: Presenter.ViewHolder?,
		item: Any?,
		rowViewHolder: RowPresenter.ViewHolder?,
		row: Row?
	) {
		(row as Row?).run {
			Logger.debug("initViews: setOnItemViewSelectedListener $item")
			// A null selection is logged but not forwarded.
			if (item != null) {
				fragment.run {
					viewModel.apply {
						// postValue hands the value to the main thread; if several selections
						// arrive before it runs, only the last one is delivered.
						progressLive.postValue(item as SeekPreview)
					}
				}
			}
		}
	}

	/**
	 * The item must be a SeekPreview; any other value makes the cast throw.
	 */
	override fun onItemClicked(
		itemViewHolder: Presenter.ViewHolder?,
		item: Any?,
		rowViewHolder: RowPresenter.ViewHolder?,
		row: Row?
	) {
		fragment.run {
			viewModel.apply {
				clickedSeekPreview.postValue(item as SeekPreview)
			}
		}
	}
}
