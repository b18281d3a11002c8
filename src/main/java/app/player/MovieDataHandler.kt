/*
 * Fills a player fragment from a result map that is passed in as a function argument. It stores
 * the movie, its detail, the resume flag and an episode, then sets the episode and title labels,
 * and finally logs playback through the fragment's player view model. Each step reads fields that
 * the earlier steps set.
 */
package app.player

import app.common.AppState
import app.util.ViewModelUtils
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.Episode
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.data.model.MovieDetail
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment
import java.util.HashMap
import java.util.Locale

class MovieDataHandler(private val fragment: PlayerMainFragment) :
	Function1<HashMap<*, *>, Unit> {

	/**
	 * Each cast throws if its key is missing or holds another type, so the map must carry
	 * movieInfo, movieDetail and the flag, plus episode when the type is 2.
	 */
	override fun invoke(result: HashMap<*, *>) {
		fragment.movieInfo = result["movieInfo"] as Movie
		fragment.movieDetail = result["movieDetail"] as MovieDetail
		fragment.resumeEnabled = result["isApplyContinueWatchingAtStart"] as Boolean

		when (fragment.movieInfo.type) {
			2 -> {
				val castResult = result["episode"] as Episode
				fragment.episode = castResult
				// Numbers under 10 get a leading zero as text, and others pass as Int: season 3,
				// episode 12 gives "03" and 12.
				fragment.labelMovieEpisodeTitle.text = fragment.requireContext().resources.getString(
					R.string.label_movie_episode_title,
					if (castResult.seasonNumber < 10) "0${castResult.seasonNumber}" else castResult.seasonNumber,
					if (castResult.number < 10) "0${castResult.number}" else castResult.number
				)
			}

			else -> {
				// Types other than 2 get a placeholder Episode, and the !! throws if the detail
				// has no episodeId.
				val episodeId: Int = fragment.movieDetail.episodeId!!
				fragment.episode = Episode(
					0,
					0,
					"",
					null,
					episodeId,
					null,
					0,
					null,
					null
				)
			}
		}

		// The plain title is kept unless the type is 2 and the episode has a name without
		// "episode" in any letter case; a name "Pilot" yields "Title: Pilot" inside the string
		// resource.
		fragment.labelMovieTitle.text = if (fragment.movieInfo.type != 2 ||
			"${fragment.episode.name}".lowercase(Locale.ROOT).contains("episode") || fragment.episode.name == null
		) {
			fragment.movieInfo.title
		} else {
			fragment.requireContext().resources.getString(
				R.string.label_movie_title, "${fragment.movieInfo.title}: ${fragment.episode.name}"
			)
		}

		fragment.getPlayerViewModel().run {
			// Missing or empty IP info falls back to a loopback address and an "Unknown" country,
			// while a null current user throws at the !!.
			val ipAddress = if (!AppState.ipInfo.ip.isNullOrEmpty())
				AppState.ipInfo.ip!!
			else "127.0.0.1"

			val country = if (AppState.ipInfo.country.isNullOrEmpty())
				"Unknown"
			else AppState.ipInfo.country!!

			val userId = ViewModelUtils.currentUser!!.id
			// Type 1 logs the detail's episodeId, and every other type logs the episodeId of the
			// episode stored above.
			val contentId = if (fragment.movieInfo.type == 1)
				fragment.movieDetail.episodeId!!
			else fragment.episode.episodeId

			logPlayback(ipAddress, country, userId, contentId)
		}
	}
}
