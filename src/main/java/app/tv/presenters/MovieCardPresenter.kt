/*
 * Inflates a card layout for each new view holder, then on each bind casts the item to Movie and
 * has Glide load its poster path into the card's image, center-cropped.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide

import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Movie

import kotlin.properties.Delegates

// Card presenter for movie rows: loads the movie's poster image into the card's image view.
class MovieCardPresenter : Presenter() {

    private var sSelectedBackgroundColor: Int by Delegates.notNull()
    private var sDefaultBackgroundColor: Int by Delegates.notNull()

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        // Inflating with false keeps the parent's layout params without attaching the view; a null
        // parent throws here.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.movie_item_presenter, parent, false)
        return Presenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // Any item that is not a Movie throws ClassCastException; a null holder or view skips the
        // image load.
        val movie = item as Movie
        viewHolder?.view?.let { v ->
            val poster = v.findViewById<ImageView>(R.id.image_poster)
            Glide.with(v.context)
                .load(movie.posterPath)
                .centerCrop()
                .into(poster)
        }
    }

    /**
     * Unbinding leaves the card and its image as they are.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}

}
