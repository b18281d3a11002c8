/*
 * A Leanback presenter for seek-preview items. Each view holder inflates a seek item layout, and
 * binding gives its container a focus listener tied to the border view and loads the preview image
 * with Glide.
 */
package app.player

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import app.ui.FocusChangeListener
import com.bumptech.glide.Glide
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.SeekPreview

class SeekPreviewPresenter : Presenter() {

	override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
		// A null parent throws at the !!.
		val view = LayoutInflater.from(parent!!.context)
			.inflate(
				R.layout.player_seek_item,
				parent,
				false
			)
		return Presenter.ViewHolder(view)
	}

	@SuppressLint("LongLogTag")
	override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
		// Any item that is not a SeekPreview throws here, and a null view holder skips all
		// binding.
		val preview: SeekPreview = item as SeekPreview

		viewHolder?.view?.run {
			val view: View = findViewById(R.id.seek_item_border_view)
			findViewById<ViewGroup>(R.id.seek_item_container)
				.apply {
					onFocusChangeListener = FocusChangeListener(1, view)
				}

			findViewById<ImageView>(R.id.image_preview)
				.apply {
					// The image is loaded with the item view's context and center-cropped into the
					// preview view.
					Glide.with(this@run.context)
						.load(preview.imageUrl)
						.centerCrop()
						.into(this)
				}
		}
	}

	override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}
}
