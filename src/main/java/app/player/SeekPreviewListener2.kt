package app.player

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.f0_2
import androidx.leanback.widget.g0_2
import androidx.leanback.widget.n0_2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.w0_2
import androidx.leanback.widget.z0_2
import app.logging.Logger
import com.symezo.project.premium.tv.data.model.SeekPreview
import com.symezo.project.premium.tv.ui.player.PlayerSeekFragment

class SeekPreviewListener2(private val fragment: PlayerSeekFragment) :
	n0_2, o0_2 {

	override fun b(
		itemViewHolder: Presenter.ViewHolder?,
		item: Any?,
		rowViewHolder: z0_2.b_2?,
		row: Any?
	) {
		(row as w0_2?).run {
			Logger.log("initViews: setOnItemViewSelectedListener $item")
			// A null selection is logged but not forwarded.
			if (item != null) {
				fragment.run {
					viewModel.apply {
						seekPreviewSelected.i(item as SeekPreview)
					}
				}
			}
		}
	}

	/**
	 * The item must be a SeekPreview; any other value makes the cast throw.
	 */
	override fun g(
		itemViewHolder: Presenter.ViewHolder?,
		item: Any?,
		rowViewHolder: g0_2.e?,
		row: f0_2?
	) {
		fragment.run {
			viewModel.apply {
				seekPreviewClicked.i(item as SeekPreview)
			}
		}
	}
}
