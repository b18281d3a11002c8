/*
 * Shows the detail screen for a movie or series and turns its buttons into playback, removal of
 * the saved viewing record, and adding to or removing from the profile's box. The activity-scoped
 * view model's LiveData streams are observed, and each emission is passed to a fresh binder or
 * handler built around this fragment. The saved viewing record in movieDetail is state shared by
 * several methods: it is taken from the navigation arguments on the first resume, replaced by
 * results from the player, and reset by the remove action. updatePlayLabel and
 * refreshContinueWatchingUi read it to draw the play label and progress row. Playback posts a
 * sticky event and then starts the player for a result, and the back press reports back whether
 * the record was removed.
 */
package com.symezo.project.premium.tv.ui.movie_detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.doubleeight.doublethree.tv.R
import com.symezo.project.premium.tv.data.model.ContinueWatching
import com.symezo.project.premium.tv.data.model.Episode
import com.symezo.project.premium.tv.data.model.Movie
import com.symezo.project.premium.tv.data.model.MovieDetail
import com.symezo.project.premium.tv.ui.common.view.ShimmerView
import com.symezo.project.premium.tv.ui.player.PlayerActivity
import app.common.showToast
import app.common.AppState
import app.moviedetail.HistoryResponseLogger
import app.moviedetail.MovieDetailArgs
import app.moviedetail.MovieDetailResponseHandler
import app.moviedetail.MovieDetailViewBinder
import app.moviedetail.ContinueWatchingResponseHandler
import app.moviedetail.MyBoxResponseHandler
import movie.detail.viewmodel.MovieDetailViewModel
import app.util.ViewModelUtils
import events.PlayerLaunchEvent
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

class MovieDetailFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * MovieDetailViewModel gets this same instance and its LiveData.
     */
    val viewModelDelegate by activityViewModels<MovieDetailViewModel>()

    lateinit var progressBarContainer: LinearLayout

    lateinit var continueWatchingProgressBar: ProgressBar
    lateinit var labelContinueWatching: TextView
    lateinit var labelContinueWatchingTime: TextView
    lateinit var labelContinueWatchingInfo: TextView
    lateinit var labelContinueWatchingExtra: TextView
    lateinit var labelContinueWatchingDetail: TextView
    lateinit var shimmerControlView: ShimmerView
    lateinit var shimmerInfoView: ShimmerView
    lateinit var contentContainer: ViewGroup

    lateinit var movieInfo: Movie

    /**
     * Set only by the "continueWatching" action; the back handler turns it into activity result 1
     * instead of 0.
     */
    @JvmField
    var hasChanged = false

    lateinit var movieDetail: MovieDetail

    companion object{
        /**
         * Serves as the "no saved record" marker for continueWatching.movieId, and as zero for its
         * time, percent and the runtime check.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Supplies the initial viewing record, which onResume reads once.
     */
    val navArgsDelegate by navArgs<MovieDetailArgs>()

    /** The record the episode screen hands back is taken on the first resume only. */
    var continueWatchingArgsTaken = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.movie_detail_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is written to a global shared through AppState as soon as the fragment is
        // created.
        AppState.cursorFeature = "DETAIL_FRAGMENT"

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The calling activity reads 1 when the viewing record was removed here and 0
                // otherwise; the activity is closed with a fade instead of returning to a previous
                // fragment.
                requireActivity().setResult(if (hasChanged) 1 else 0)
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, android.R.anim.fade_out)
            }
        })
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * not added twice when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val movieDetailViewModel = getMovieDetailViewModel()

        // A new binder is built for each emission, so it keeps no state between updates apart from
        // what it writes into this fragment.
        movieDetailViewModel.movieLiveData.observe(viewLifecycleOwner) { movieDetail ->
            MovieDetailViewBinder(
                this, view
            ).invoke(movieDetail)
        }

        movieDetailViewModel.movieDetail.observe(viewLifecycleOwner) { result ->
            MovieDetailResponseHandler(
                this, view
            ).invoke(result)
        }

        movieDetailViewModel.continueWatchingLiveData.observe(viewLifecycleOwner) {
            ContinueWatchingResponseHandler(
                this
            ).invoke(it)
        }

        movieDetailViewModel.myBoxLiveData.observe(viewLifecycleOwner) {
            MyBoxResponseHandler(this).invoke(it)
        }

        movieDetailViewModel.historyLiveData.observe(viewLifecycleOwner) { result ->
            HistoryResponseLogger.invoke(result)
        }
    }

    fun getMovieDetailViewModel(): MovieDetailViewModel {
        return this.viewModelDelegate
    }

    lateinit var buttonPlayFromBeginning: LinearLayout
    lateinit var labelButtonPlayFromBeginning: TextView
    lateinit var iconButtonPlayFromBeginning: ImageView

    lateinit var buttonPlay: LinearLayout
    lateinit var labelButtonPlay: TextView
    lateinit var iconButtonPlay: ImageView

    lateinit var buttonWatchTrailer: LinearLayout
    lateinit var labelButtonWatchTrailer: TextView
    lateinit var iconWatchTrailer: ImageView

    lateinit var buttonAddMyBox: LinearLayout
    lateinit var labelAddMyBox: TextView
    lateinit var iconAddMyBox: ImageView

    lateinit var buttonRemoveFromCW: LinearLayout
    lateinit var controlContainerView: ViewGroup
    lateinit var buttonMoreEpisode: LinearLayout
    lateinit var labelMoreEpisode: TextView
    lateinit var iconMoreEpisode: ImageView
    lateinit var labelListOfCast: TextView
    lateinit var labelListOfGenre: TextView
    lateinit var labelListOfProductionCompany: TextView
    lateinit var labelListOfProductionCountry: TextView
    lateinit var labelRemoveFromCW: TextView
    lateinit var iconRemoveFromCW: ImageView

    @JvmField
    val buttonViews = HashMap<String, HashMap<String, Any>>()

    /**
     * Handles the action keys "play", "play_beginning", "continueWatching" and "myBox"; any other
     * key is ignored. The lateinit views and movieDetail must already be assigned, or access
     * throws.
     */
    fun handleAction(action: String) {
        when (action) {
            "play", "play_beginning" -> {
                // Throws if no current user is set; non-premium users get only a long toast.
                val isPremium = ViewModelUtils.currentUser!!.isPremium
                if (isPremium) {
                    val intent = Intent(requireContext(), PlayerActivity::class.java)

                    // The last argument is true only for "play", so "play_beginning" starts a
                    // movie without the saved position.
                    val playerParams =
                        PlayerLaunchEvent(movieDetail, movieInfo, null, action == "play")

                    // Type 2 is handled as a series and needs an episode chosen before launch;
                    // other types go to the player without one.
                    if (movieInfo.type == 2) {
                        // A saved record (movieId not 0) is used only for "play"; "play_beginning"
                        // on a series always falls through to the first episode. The season id,
                        // season number and episode number of the record must be non-null here, or
                        // !! throws.
                        if (movieDetail.continueWatching.movieId != DEFAULT_FLAG && action == "play") {
                            playerParams.episode = Episode(movieDetail.continueWatching.seasonId!!,
                                movieDetail.continueWatching.seasonNumber!!,
                                "Season ${movieDetail.continueWatching.seasonNumber}",
                                null, movieDetail.continueWatching.episodeId,
                                null, movieDetail.continueWatching.episodeNumber!!, null,
                                null)
                        } else {
                            // With no saved episode, the series starts at the first episode of its
                            // first season. If there is none, only a toast is shown here and
                            // the player is not started.
                            val firstSeason = movieDetail.seasons?.firstOrNull()

                            if (firstSeason != null) {
                                if (firstSeason.episodes.isNotEmpty()) {
                                    val firstSeasonFirstEpisode = firstSeason.episodes.first()

                                    playerParams.episode = Episode(firstSeasonFirstEpisode.seasonId,
                                        firstSeasonFirstEpisode.seasonNumber,
                                        firstSeasonFirstEpisode.seasonName,
                                        firstSeasonFirstEpisode.airDate,
                                        firstSeasonFirstEpisode.episodeId,
                                        firstSeasonFirstEpisode.name,
                                        firstSeasonFirstEpisode.number,
                                        firstSeasonFirstEpisode.image,
                                        firstSeasonFirstEpisode.overview)

                                } else {
                                    requireContext().showToast("There is no episode to play")
                                    return
                                }
                            } else {
                                requireContext().showToast("There is no episode to play")
                                return
                            }
                        }
                    }

                    // Posting as sticky keeps the event in the bus after delivery, so the player
                    // can still pick it up when it registers after being started.
                    EventBus.getDefault()
                        .postSticky(playerParams)

                    // Start PlayerActivity with the specified movie/episode
                    startActivityForResult(intent, 1)
                } else {
                    requireContext().showToast(
                        "Your subscription has been ended, please extend your subscription to view this content",
                        true
                    )
                }
            }

            "continueWatching" -> {
                val movieDetailViewModel = getMovieDetailViewModel()

                // The server update is requested with DEFAULT_FLAG, and the local screen is
                // changed right away without waiting for the response.
                movieDetailViewModel.updateContinueWatching(
                    "update",
                    AppState.selectedProfile!!.id,
                    movieInfo.id,
                    DEFAULT_FLAG,
                    requireContext()
                )

                // Each delayed transition records the current state of its container, so the GONE
                // changes below animate as fades.
                TransitionManager.beginDelayedTransition(
                    buttonRemoveFromCW,
                    Fade(Fade.MODE_OUT)
                )

                TransitionManager.beginDelayedTransition(
                    progressBarContainer,
                    Fade(Fade.MODE_OUT)
                )

                buttonRemoveFromCW.visibility = View.GONE
                progressBarContainer.visibility = View.GONE

                // Focus moves to Play because the remove button it is likely on is about to
                // vanish.
                buttonPlay.requestFocus()

                labelButtonPlay.text =
                    if (movieInfo.type == 2) "Play S01:E01" else "Play from beginning"


                // Resetting movieId to 0 marks the record as empty, so onResume skips the progress
                // row and updatePlayLabel shows the non-resume text for movies.
                movieDetail.continueWatching.movieId = DEFAULT_FLAG
                movieDetail.continueWatching.continueTime = DEFAULT_FLAG.toDouble()
                movieDetail.continueWatching.continuePercent = DEFAULT_FLAG.toDouble()
                buttonPlayFromBeginning.visibility = View.GONE
                hasChanged = true

            }

            "myBox" -> {
                // The list state is flipped in the UI before the request. For example, isInMyBox
                // true gives status "remove", then updateMyBoxButton(false) shows the plus icon
                // and the add label.
                val status = if (movieDetail.isInMyBox) "remove" else "add"

                updateMyBoxButton(status == "add")

                val movieDetailViewModel = getMovieDetailViewModel()

                movieDetailViewModel.updateMyBox(
                    status,
                    AppState.selectedProfile!!.id,
                    movieInfo.id,
                    requireContext()
                )
            }
        }
    }

    /**
     * The entry for key must exist in buttonViews with "container", "label" and "icon" values, or
     * the !! or cast throws. Highlighting paints that button white with black text and icon, and
     * clearing restores a transparent background with white text and icon.
     */
    fun setButtonHighlight(key: String, isHighlighted: Boolean) {
        for (buttonKey in buttonViews.keys) {
            val container = buttonViews[key]!!["container"] as LinearLayout
            val label = buttonViews[key]!!["label"] as TextView
            val icon = buttonViews[key]!!["icon"] as ImageView

            if (isHighlighted) {
                if (key == buttonKey) {
                    container.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    label.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.black
                        )
                    )
                    icon.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                }
            } else {
                container.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.transparent
                    )
                )
                label.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                icon.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePlayLabel() {
        // Movies show "Resume" or "Play from beginning" depending on whether a record is saved.
        // Series show the saved episode when episodeNumber is set, and otherwise the first
        // episode.
        val label = if (movieInfo.type != 2) {
            if (movieDetail.continueWatching.movieId != DEFAULT_FLAG) {
                "Resume"
            } else {
                "Play from beginning"
            }
        } else {
            if (movieDetail.continueWatching.episodeNumber != null) {
                // Numbers below 10 get a leading zero. Episode 3 of season 12 gives "Resume
                // S12:E03"; seasonNumber must be non-null whenever episodeNumber is.
                val episodeString =
                    (if (movieDetail.continueWatching.episodeNumber!! < 10) "0${movieDetail.continueWatching.episodeNumber}" else movieDetail.continueWatching.episodeNumber).toString()

                val seasonString =
                    (if (movieDetail.continueWatching.seasonNumber!! < 10) "0${movieDetail.continueWatching.seasonNumber}" else movieDetail.continueWatching.seasonNumber).toString()

                "Resume S${seasonString}:E${episodeString}"
            } else {
                "Play S01:E01"
            }
        }


        labelButtonPlay.text = label
    }

    fun hideShimmers() {
        shimmerControlView.visibility = View.GONE
        shimmerInfoView.visibility = View.GONE
    }

    /**
     * The player's result replaces the whole record only when the result code is 1 and the extra
     * is present. Any failure while reading the extra or redrawing is sent to Crashlytics and
     * leaves the screen unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == 1 && intent != null) {
            try {
                val continueWatchingData =
                    intent.getParcelableExtra<ContinueWatching>("CONTINUE_WATCHING_DATA")

                if (continueWatchingData != null) {
                    movieDetail.continueWatching = continueWatchingData

                    updatePlayLabel()

                    refreshContinueWatchingUi()
                }
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The progress bar takes continuePercent with its fraction cut off, so 42.9 shows as 42.
     */
    fun refreshContinueWatchingUi() {
        continueWatchingProgressBar.progress = movieDetail.continueWatching.continuePercent.toInt()
        continueWatchingProgressBar.visibility = View.VISIBLE
        labelContinueWatching.visibility = View.VISIBLE

        // continueTime is in seconds and is cut down to whole minutes. For example, 125.0 gives 2,
        // shown as "Watched: 2/95 minutes" with a runtime of 95, or "Watched: 2 minutes" when the
        // runtime is null or 0. Anything under 60 seconds gives the "less than 1 minute" text.
        val minutes = TimeUnit.SECONDS.toMinutes(movieDetail.continueWatching.continueTime.toLong())

        if (minutes > 0L) {
            var continueWatchingTimeText = "Watched: $minutes"

            continueWatchingTimeText += if (movieInfo.runtime != null && movieInfo.runtime != DEFAULT_FLAG) {
                "/${movieInfo.runtime} minutes"
            } else {
                " minutes"
            }

            labelContinueWatching.text = continueWatchingTimeText
        } else {
            labelContinueWatching.text = "Watched less than 1 minute"
        }

        // The three fades are started before the visibility changes so each container animates its
        // views appearing.
        TransitionManager.beginDelayedTransition(
            buttonRemoveFromCW,
            Fade(Fade.MODE_IN)
        )

        TransitionManager.beginDelayedTransition(
            buttonPlayFromBeginning,
            Fade(Fade.MODE_IN)
        )

        TransitionManager.beginDelayedTransition(
            progressBarContainer,
            Fade(Fade.MODE_IN)
        )

        buttonRemoveFromCW.visibility = View.VISIBLE
        buttonPlayFromBeginning.visibility = View.VISIBLE
        progressBarContainer.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        try {
            Logger.debug("onResume: ")
            // Any exception here, such as movieDetail not yet being assigned, is only logged, and
            // the UI is left as it was.
            // Later resumes, as after the player, keep what onActivityResult or the remove action set.
            if (!continueWatchingArgsTaken) {
                // Setting the flag only after the assignment succeeds means a failed first
                // attempt, for example before movieDetail is assigned, is tried again on the next
                // resume.
                movieDetail.continueWatching = navArgsDelegate.continueWatching
                continueWatchingArgsTaken = true
            }

            updatePlayLabel()

            // The progress row and remove button are shown only for a saved record. With no record
            // they keep their current visibility.
            if (movieDetail.continueWatching.movieId != DEFAULT_FLAG) refreshContinueWatchingUi()
        } catch (e: Exception) {
            Logger.error("onResume: ")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateMyBoxButton(isAdding: Boolean) {
        // isAdding true means the title is now in the list, so the button offers removal; the same
        // value is stored in isInMyBox for the next toggle.
        iconAddMyBox.setImageResource(if (isAdding) R.drawable.ic_minus else R.drawable.ic_plus)

        labelAddMyBox.text = requireContext().getString(
            if (isAdding) R.string.movie_detail_remove_from_my_box else R.string.movie_detail_add_to_my_box
        )

        movieDetail.isInMyBox = isAdding
    }
}
