package app.home

import com.symezo.project.premium.tv.data.model.Movie

/**
 * Items with the same id count as one movie even if other fields differ. Content equality uses
 * Movie's ==.
 */
class MovieDiffCallback : android.support.v4.media.a_2() {
    override fun b(oldItem: Any, newItem: Any): Boolean {
        return oldItem as Movie == newItem as Movie
    }

    override fun c(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Movie).id == (newItem as Movie).id
    }
}
