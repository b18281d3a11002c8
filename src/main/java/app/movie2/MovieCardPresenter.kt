/*
 * Binds Movie2 items to Leanback ImageCardView cards and loads each card's image with Glide at a
 * fixed 69×99 dp size. onCreateViewHolder reads the two background colors and the placeholder from
 * resources, so it must run before any bind or color update uses them. Each card overrides
 * setSelected to switch between those colors. onUnbindViewHolder clears the card's images so
 * recycled cards drop their drawables.
 */
package app.movie2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.doubleeight.doublethree.tv.R
import app.common.dpToPx
import kotlin.properties.Delegates
import logging.Logger

/**
 * Change the default ImageCardView background color when focused/unfocused
 */
class MovieCardPresenter : Presenter() {

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreateViewHolder
     * assigns it.
     */
    private var sSelectedBackgroundColor: Int by Delegates.notNull()
    private var sDefaultBackgroundColor: Int by Delegates.notNull()

    private var placeholder: Drawable? = null

    override fun onBindViewHolder(
        viewHolder: ViewHolder?,
        item: Any?,
    ) {
        Logger.debug("onBindViewHolder: $item")
        // Throws ClassCastException for any item that is not a Movie2.
        item as Movie2
        val cardView = viewHolder?.view as ImageCardView
        Logger.debug("onBindViewHolder")
        // When the URL is null, the image view's size and content are left as they were.
        if (item.cardImageUrl != null) {
            // The dp size is converted on each bind using the view's context, and reassigning
            // layoutParams makes the view request a new layout.
            cardView.mainImageView.layoutParams.apply {
                width = viewHolder.view.context.dpToPx(69).toInt()
                height = viewHolder.view.context.dpToPx(99).toInt()
            }.let {
                cardView.mainImageView.layoutParams = it
            }

            // Set  the image resource using Glide
            Glide.with(viewHolder.view.context)
                .load(item.cardImageUrl)
                .centerCrop()
                .placeholder(placeholder)
                .into(cardView.mainImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        Logger.debug("onCreateViewHolder: ")
        sDefaultBackgroundColor = ContextCompat.getColor(parent!!.context, R.color.input_active_background)
        sSelectedBackgroundColor = ContextCompat.getColor(parent.context, R.color.active_tint)
        placeholder = ContextCompat.getDrawable(parent.context, R.drawable.mini_keyboard_special_item)
        // The anonymous subclass makes every selection change recolor the card before the base
        // class handles it.
        val cardView: ImageCardView = object : ImageCardView(parent.context, null) {
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        // The card starts unselected, so a new card shows the default color.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    fun updateCardBackgroundColor(
        view: ImageCardView,
        selected: Boolean
    ) {
        // Selected cards get active_tint and others get input_active_background, applied to both
        // the card and its info area.
        val color = if (selected) sSelectedBackgroundColor else sDefaultBackgroundColor

        view.setBackgroundColor(color)
        view.setInfoAreaBackgroundColor(color)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val cardView = viewHolder?.view as ImageCardView

        // Remove references to the card's images
        cardView.badgeImage = null
        cardView.mainImage = null
    }
}
