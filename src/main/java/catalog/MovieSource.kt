/*
 * Lazily builds five Movie2 cards on the first read of the movies value and keeps that list. Index
 * 0 gets id 0 and the title "Sample 1", and index 4 gets id 4 and "Sample 5".
 */
package catalog

import app.movie2.Movie2

/**
 * The sample cards of MainHomeLeanBackFragment's two rows (its header rows read items 1 to 4).
 */
object MovieSource {

    @JvmField
    val movies: Lazy<List<Movie2>> = lazy {
        (0 until 5).map { index ->
            Movie2().apply {
                id = index.toLong()
                title = "Sample ${index + 1}"
                description = "Sample card ${index + 1}"
                studio = "Sample studio"
            }
        }
    }
}
