/*
 * Plays one HLS title with optional side-loaded WebVTT subtitles in ExoPlayer and drives a
 * remote-friendly overlay of top and bottom control bars, a seek-preview mode and a dimmed layer
 * for the subtitle panel. onViewCreated binds the views and observes LiveData from PlayerViewModel
 * and DeviceViewModel, handing this fragment to listener objects that act on its public fields and
 * methods. Three self-rescheduling runnables on a main-looper Handler update progress, report the
 * watch position and hide idle controls, and refresh login history; the lifecycle methods start
 * and stop them. Player callbacks fill the duration, apply a saved resume position once and choose
 * the subtitle track, and a playback error or finishWithContinueWatching returns the position
 * reached to the activity as its result.
 */
package com.symezo.project.premium.tv.ui.player;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.ui2.ActionClickListener;

import com.doubleeight.doublethree.tv.R;
import com.symezo.project.premium.tv.data.model.ContinueWatching;
import com.symezo.project.premium.tv.data.model.Episode;
import com.symezo.project.premium.tv.data.model.Movie;
import com.symezo.project.premium.tv.data.model.MovieDetail;
import com.symezo.project.premium.tv.data.model.PlayableSource;
import com.symezo.project.premium.tv.data.model.Profile;
import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.data.model.Subtitle;
import com.symezo.project.premium.tv.data.model.User;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.AppState;
import app.playback.PlayerViewModel;
import app.spotlight.SwitchObserver;
import app.viewmodel.DeviceViewModel;

import logging.Logger;

import app.player.DialogActionListener;
import app.player.FocusTintListener;
import app.player.LogoutHistoryErrorListener;
import app.player.LoginHistoryErrorListener;
import app.player.LoginHistoryListener;
import app.player.LogoutHistoryListener;
import app.player.MovieDataHandler;
import app.player.PlaybackInitListener;
import app.player.PlayerClickListener;
import app.player.PlayerKeyHandler;
import app.player.PreviewVisibilityListener;
import app.player.SeekPreviewListener;
import app.player.SeekProgressListener;
import app.player.SubtitleSelectListener;

import app.common.AppUtilsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.util.ViewModelUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PlayerMainFragment extends Fragment implements Player.Listener {
    /**
     * Title being played; its id and type go into both continue-watching reports, and type 2 also
     * adds the episode's number, season number and season id.
     */
    public Movie movieInfo;
    public MovieDetail movieDetail;
    /**
     * Its episode id is read whatever the title type, so it must be set before
     * finishWithContinueWatching runs.
     */
    public Episode episode;
    public ArrayList<Subtitle> subtitles;

    public DefaultDataSourceFactory dataSourceFactory;

    public PlayableSource playableSource;
    /**
     * One-based ten-second slot set by updateProgress; showSeekPreview reads entry previewIndex -
     * 1, or entry 0 while previewIndex is still 0.
     */
    public int previewIndex;
    /**
     * Whole second at which previewIndex was last set, so each ten-second mark is handled once.
     */
    public long lastPositionSecond;
    public ViewGroup dimBackground;
    /**
     * Current overlay state; setControlsVisible does nothing when asked for the value it already
     * holds.
     */
    public boolean controlsVisible;
    /**
     * True while the seek overlay is up: it keeps the bottom bar shown when controls hide, skips
     * the top-bar animation and stops onResume from restarting playback.
     */
    public boolean seekOverlayShown;
    /**
     * Set on STATE_READY and not cleared anywhere in this class.
     */
    public boolean isReady;
    public boolean duplicateLoginDialogShown;
    public ViewGroup controlTopContainerWrapper;
    public ViewGroup controlBottomContainerWrapper;
    public ImageView buttonBack;
    public ImageView buttonPlayPause;
    public ImageView buttonClosedCaption;
    public ImageView buttonSettings;
    public TextView labelMovieTitle;
    public TextView labelMovieEpisodeTitle;
    public TextView labelTotalDuration;
    public TextView labelCurrentPosition;
    public ProgressBar progressBar;
    public ProgressBar loadingIndicator;
    public final ViewModelLazy playerViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new PlayerViewModelStoreSupplier(this), new PlayerViewModelFactorySupplier(this));
    public final ViewModelLazy deviceViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new DeviceViewModelStoreSupplier(this), new DeviceViewModelFactorySupplier(this));
    public ArrayList<SeekPreview> seekPreviews;
    /**
     * Main-looper handler created in onViewCreated; every runnable and lifecycle method here uses
     * it without a null check, so nothing may post before the view exists.
     */
    public Handler handler;
    /**
     * Starts true so the first hide run keeps the controls on screen; see
     * restartControlsHideTimer.
     */
    public boolean controlsUsed = true;
    public boolean resumeApplied;
    /**
     * Gate for the one-time resume seek in onPlaybackStateChanged; the constructor turns it on.
     */
    public boolean resumeEnabled;

    public ExoPlayer player;

    public PlayerView exoPlayerView;
    public SubtitleView exoSubtitleView;
    /**
     * Read by selectSubtitleTrack without a null check, so it must be assigned before the player
     * reaches STATE_READY.
     */
    public DefaultTrackSelector trackSelector;

    public final Fade fadeIn;
    public final Fade fadeOut;

    /**
     * Language code of the wanted subtitle track, or "disable"; selectSubtitleTrack compares it
     * with track format ids and onCues drops cues while it is "disable".
     */
    public String subtitleMode;

    /**
     * Loops built in the constructor: progressUpdater every 100 ms, hideControlsRunner every 5 s,
     * loginHistoryRunner every 5 minutes.
     */
    public final Runnable progressUpdater;
    public final Runnable hideControlsRunner;
    public final Runnable loginHistoryRunner;

    public static final int defaultIndex = 0;

    /**
     * Pauses playback before showing the dialog so the title does not keep running behind it. Both
     * buttons share DialogActionListener, told apart by 0 for Yes and 1 for No. requireContext
     * throws if the fragment is no longer attached.
     */
    public static final void showDuplicateLoginDialog(PlayerMainFragment fragment) {
        ExoPlayer player = fragment.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle("Attention");
        builder.setMessage("This account is being logged in on 4 devices, Do you want to log-out one ?");
        builder.setPositiveButton("Yes", new DialogActionListener(0, fragment));
        builder.setNegativeButton(android.R.string.no, new DialogActionListener(1, fragment));
        builder.show();
    }

    /**
     * Enters seek-preview mode: pauses, posts the preview for the current ten-second slot as the
     * starting one, shows the seek overlay, the dimmed layer and the bottom bar, and hides
     * play/pause and the top bar. With previewIndex 3, set at 30 s, it posts entry 2. With no
     * previews it only logs an error and playback is left untouched. It needs a player, since
     * checkNotNull throws otherwise.
     */
    public static final void showSeekPreview(PlayerMainFragment fragment) {
        if (fragment.seekPreviews.size() > 0) {
            ExoPlayer player = fragment.player;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(false);
            // previewIndex at most size keeps index - 1 inside the list; a larger index skips the
            // starting preview but still opens the overlay.
            if (fragment.previewIndex <= fragment.seekPreviews.size()) {
                ArrayList<SeekPreview> previews = fragment.seekPreviews;
                int index = fragment.previewIndex;
                SeekPreview preview = previews.get(index > 0 ? index - 1 : 0);
                fragment.getPlayerViewModel().initialSeekPreview.postValue(preview);
            }
            fragment.getPlayerViewModel().seekVisibility.postValue(Boolean.TRUE);
            fragment.buttonPlayPause.setVisibility(View.INVISIBLE);
            fragment.animateDimBackground(true);
            fragment.animateBottomControls(true);
            fragment.animateTopControls(false);
        } else {
            Logger.error("Seek Error: Preview images list is empty");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.player_main_fragment, viewGroup, false);
        return inflate;
    }

    /**
     * Drives the overlay from player state: ready starts the progress loop, fills the total
     * duration, hides the spinner, applies the subtitle choice and the one-time resume seek, and
     * focuses play/pause; buffering shows the spinner; ended lets the screen sleep; idle only
     * logs.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                isReady = true;
                Handler handler = this.handler;
                Runnable runnable = this.progressUpdater;
                handler.post(runnable);

                TextView textView = this.labelTotalDuration;
                ExoPlayer durationPlayer = this.player;
                Intrinsics.checkNotNull(durationPlayer);
                long duration = durationPlayer.getDuration();
                long thousand = 1000;
                // The duration in ms is cut to whole seconds before formatting: 5,400,000 ms gives
                // 5400 s, shown as 1:30:00.
                textView.setText(DateUtils.formatElapsedTime(duration / thousand));

                View view = this.exoPlayerView;
                view.setKeepScreenOn(true);

                View view2 = this.loadingIndicator;
                view2.setVisibility(View.INVISIBLE);
                // Runs on ready because selectSubtitleTrack returns at once while the selector has
                // no mapped track info.
                selectSubtitleTrack(subtitleMode);

                if (this.player != null) {
                    MovieDetail movieDetail = this.movieDetail;

                    // resumeApplied lets the saved position be applied once per fragment. The seek
                    // sends the player back through buffering to ready, and without this flag it
                    // would seek again on every ready.
                    if (movieDetail.getContinueWatching().getContinueTime() > 0.0 && !resumeApplied && this.resumeEnabled) {
                        this.resumeApplied = true;
                        ExoPlayer resumePlayer = this.player;
                        Intrinsics.checkNotNull(resumePlayer);
                        MovieDetail movieDetail2 = this.movieDetail;

                        // The cast applies before the multiply, so a saved 95.7 s seeks to 95,000
                        // ms in the current window.
                        resumePlayer.seekTo(resumePlayer.getCurrentWindowIndex(), (long) movieDetail2.getContinueWatching().getContinueTime() * thousand);
                        // Updates the labels now rather than on the next tick; updateProgress
                        // changes nothing unless the player reports it is playing.
                        this.updateProgress();
                    }
                }

                View view3 = this.buttonPlayPause;
                // Focus goes to play/pause so remote input starts from that button once playback
                // is ready.
                view3.requestFocus();
                break;
            case Player.STATE_IDLE:
                Logger.debug("onPlaybackStateChanged: STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                View view4 = this.loadingIndicator;
                view4.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                View endedView = this.exoPlayerView;
                // Lets the screen turn off again once playback ends; the ready state turned
                // keep-screen-on on.
                endedView.setKeepScreenOn(false);
                break;
        }
    }

    /**
     * Shows or hides the overlay only on a change of value and records the cursor position:
     * "PLAY_BUTTON" with focus moved to play/pause when shown, an empty string when hidden.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible != this.controlsVisible) {
            // Logs the previous value, since the field is assigned after this line.
            Logger.debug("controlVisibilityHandler: " + this.controlsVisible);
            this.controlsVisible = visible;
            String focusTarget;
            if (visible) {
                this.animateTopControls(true);
                this.animateBottomControls(true);
                View view = this.buttonPlayPause;
                view.requestFocus();
                focusTarget = "PLAY_BUTTON";
            } else {
                this.animateTopControls(false);
                // While seeking, the bottom bar stays in place and only the top bar is hidden.
                if (!this.seekOverlayShown) {
                    this.animateBottomControls(false);
                }
                focusTarget = "";
            }
            AppState.cursorPosition = focusTarget;
        }
    }

    /**
     * Builds a ContinueWatching record from the current position and ends the activity with result
     * code 1 and the record under "CONTINUE_WATCHING_DATA". It needs a selected profile and a
     * player, as checkNotNull throws otherwise. Episode number, season number and season id are
     * filled only for type 2 and are null for any other type.
     */
    public final void finishWithContinueWatching() {
        Intent intent = new Intent();
        Profile profile = AppState.selectedProfile;
        Intrinsics.checkNotNull(profile);
        int profileId = profile.getId();

        Movie movie = this.movieInfo;
        int movieId = movie.getId();
        movie = this.movieInfo;
        int type = movie.getType();
        Episode currentEpisode = this.episode;
        int episodeId = currentEpisode.getEpisodeId();

        movie = this.movieInfo;
        Integer episodeNumber;
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            episodeNumber = currentEpisode.getNumber();
        } else {
            episodeNumber = null;
        }

        movie = this.movieInfo;
        Integer seasonNumber;
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            seasonNumber = currentEpisode.getSeasonNumber();
        } else {
            seasonNumber = null;
        }

        movie = this.movieInfo;
        Integer seasonId;
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            seasonId = currentEpisode.getSeasonId();
        } else {
            seasonId = null;
        }

        ExoPlayer currentPlayer = this.player;
        Intrinsics.checkNotNull(currentPlayer);
        // The division happens on the long before widening, so milliseconds are dropped: 95,999 ms
        // gives 95.0.
        double lastPosition = currentPlayer.getCurrentPosition() / 1000;
        currentPlayer = this.player;
        Intrinsics.checkNotNull(currentPlayer);
        double playerPosition = currentPlayer.getCurrentPosition();
        currentPlayer = this.player;
        Intrinsics.checkNotNull(currentPlayer);
        // Share watched as a percentage of the duration: 1,800,000 of 3,600,000 ms gives 50.0.
        double percentage = playerPosition / currentPlayer.getDuration() * 100;
        ContinueWatching continueWatchingData = new ContinueWatching(
                profileId,
                movieId,
                type,
                episodeId,
                lastPosition,
                percentage,
                1,
                seasonNumber,
                episodeNumber,
                seasonId
        );
        intent.putExtra("CONTINUE_WATCHING_DATA", continueWatchingData);
        // setResult must come before finish for the caller to receive the record; the fade pair
        // replaces the default exit animation.
        this.requireActivity().setResult(1, intent);
        this.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.requireActivity().finish();
    }

    /**
     * Posts the map {"subtitle": enabled} to subtitleVisibility and dims the background while the
     * subtitle panel is open. Enabling hands the cursor to the settings feature; disabling returns
     * it to the player with focus on play/pause.
     */
    public final void setSubtitleEnabled(boolean enabled) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("subtitle", enabled);

        PlayerViewModel viewModel = this.getPlayerViewModel();
        viewModel.getClass();
        viewModel.subtitleVisibility.postValue(params);

        boolean animate;
        if (enabled) {
            AppState.cursorFeature = "PLAYER_SETTING_FRAGMENT_FEATURE";
            animate = true;
        } else {
            AppState.cursorFeature = "PLAYER_FRAGMENT_FEATURE";
            AppState.cursorPosition = "PLAY_BUTTON";
            View view = this.buttonPlayPause;
            view.requestFocus();
            animate = false;
        }

        this.animateDimBackground(animate);
    }

    /**
     * Builds the HLS source for uri, adds one WebVTT source per subtitle merged behind it, and
     * loads the result into the player. With no player set the sources are built but nothing is
     * loaded. Each call with a player attaches another PlayerEventListener.
     */
    public final void prepareMediaSource(Uri uri, ArrayList<Subtitle> subtitles) {
        Context context = this.requireContext();

        String versionName = "?";

        // If the package lookup fails, the user agent carries "?" in place of the version name.
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
        }

        String userAgent = "ExoPlayerAdapterHls/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.12.2";

        Context cont = this.requireContext();
        // Kept in a field so each subtitle source below reuses the same factory and user agent.
        DefaultDataSourceFactory dataSourceFactory = this.dataSourceFactory = new DefaultDataSourceFactory(cont, userAgent);

        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);

        // Media item built from the plain uri
        MediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri(uri));

        ArrayList subtitleSources = new ArrayList<>();
        // With an empty subtitles list no side sources are made and the HLS source is used alone.
        if (subtitles.size() > 0) {
            subtitleSources = new ArrayList<>();
            for (Subtitle subtitle : subtitles) {
                String language = subtitle.getLanguageCode();
                String label = Util.normalizeLanguageCode(subtitle.getLanguage());
                DefaultDataSourceFactory sourceFactory = this.dataSourceFactory;
                Uri subtitleUri = Uri.parse(subtitle.getUrl());
                MediaItem.SubtitleConfiguration itemSubtitle = new MediaItem.SubtitleConfiguration.Builder(subtitleUri).setMimeType("text/vtt").setLanguage(label).setSelectionFlags(-1).build();
                // setTrackId makes the language code the format id that selectSubtitleTrack later
                // compares with subtitleMode, while the normalized language goes into the format's
                // language field. C.TIME_UNSET leaves the sample duration unknown.
                subtitleSources.add(new SingleSampleMediaSource.Factory(sourceFactory).setTrackId(language).createMediaSource(itemSubtitle, C.TIME_UNSET));
            }
        }

        int subtitleSize = subtitleSources.size();
        if (subtitleSize > 0) {
            // The HLS source goes first, so the merged timeline is the video's; merging happens
            // only when at least one subtitle source exists.
            subtitleSources.add(0, mediaSource);
            MediaSource[] sources = (MediaSource[]) subtitleSources.toArray(new MediaSource[0]);
            mediaSource = new MergingMediaSource(sources);
        }

        ExoPlayer player = this.player;
        if (player != null) {
            // Replaces the player's playlist with the single prepared source
            player.setMediaSource(mediaSource);
            player.prepare();
            PlayerEventListener playerEventListener = new PlayerEventListener();
            player.addListener(playerEventListener);
        }
    }

    /**
     * For each text renderer it clears earlier overrides, enables the renderer and selects track 0
     * of the group whose first format id equals language; when several groups match, the last one
     * wins. It returns without applying anything when no track info is mapped yet or a text
     * renderer has no matching group, so with "disable", unless a track id equals it, parameters
     * and subtitle view stay as they were.
     */
    public final void selectSubtitleTrack(String language) {
        DefaultTrackSelector selector = this.trackSelector;
        MappingTrackSelector.MappedTrackInfo selectedTrackInfo = selector.getCurrentMappedTrackInfo();
        if (selectedTrackInfo == null) {
            return;
        }

        DefaultTrackSelector.Parameters parameters = selector.getParameters();

        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();

        for (int rendererIndex = 0; rendererIndex < selectedTrackInfo.getRendererCount(); rendererIndex++) {
            // Renderer type 3 is the text renderer
            if (selectedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                builder.clearSelectionOverrides(rendererIndex);
                builder.setRendererDisabled(rendererIndex, false);

                TrackGroupArray textGroups = selectedTrackInfo.getTrackGroups(rendererIndex);

                int trackWanted = -1;

                for (int groupIndex = 0; groupIndex < textGroups.length; groupIndex++) {
                    Format trackFormat = textGroups.get(groupIndex).getFormat(0);

                    if (Intrinsics.areEqual(trackFormat.id, language)) {
                        trackWanted = groupIndex;
                    }
                }

                if (trackWanted == -1) {
                    // Returning here also drops changes already made in this call for earlier text
                    // renderers, since setParameters is never reached.
                    return;
                }

                // Track 0 is enough for side-loaded subtitles, as each SingleSampleMediaSource
                // exposes one group with a single track.
                int[] tracks = {0};
                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(trackWanted, tracks);
                builder.setSelectionOverride(rendererIndex, textGroups, override);
            }
        }

        // Re-selection is requested only when the new parameters differ from those they replaced.
        // Ask the internal player to re-run track selection
        selector.setParameters(builder);

        View subtitleView = this.exoSubtitleView;
        subtitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Called every 100 ms by progressUpdater. While playing it writes the elapsed time and the
     * percent played, and moves previewIndex at each ten-second mark; a paused or missing player
     * leaves everything as is.
     */
    public final void updateProgress() {
        Player basePlayer = this.player;
        if (basePlayer != null) {
            Intrinsics.checkNotNull(basePlayer);

            if (basePlayer.isPlaying()) {
                ExoPlayer currentPlayer = this.player;
                Intrinsics.checkNotNull(currentPlayer);
                long currentPosition = currentPlayer.getCurrentPosition();
                long seconds = currentPosition / 1000;
                String currentPositionText = DateUtils.formatElapsedTime(seconds);
                TextView textView = this.labelCurrentPosition;

                textView.setText(currentPositionText);
                ProgressBar progressBar = this.progressBar;

                currentPlayer = this.player;
                Intrinsics.checkNotNull(currentPlayer);
                // Percent of the duration as an int: 45,000 ms of 90,000 ms gives progress 50.
                progressBar.setProgress((int) ((double) currentPosition / currentPlayer.getDuration() * 100));

                // A seek preview image exists for every ten seconds
                if (seconds % 10L == 0L && seconds != this.lastPositionSecond) {
                    // At 30 s, previewIndex becomes 3. lastPositionSecond keeps the ten 100 ms
                    // ticks within that second from repeating this; after a seek back the next
                    // ten-second mark sets previewIndex again.
                    this.previewIndex = (int) (seconds / 10);
                    this.lastPositionSecond = seconds;
                }
            }
        }
    }

    /**
     * Stops all three loops before releasing the player so none of them runs again after the
     * fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        handler.removeCallbacks(this.progressUpdater);
        Handler mainHandler = this.handler;
        mainHandler.removeCallbacks(this.hideControlsRunner);
        mainHandler = this.handler;
        mainHandler.removeCallbacks(this.loginHistoryRunner);
        ExoPlayer player = this.player;
        if (player != null) {
            // Releases the player and its helpers
            player.release();
        }
    }

    /**
     * Pauses and stops the progress and hide loops only when playback was running; the
     * login-history loop is removed in every case.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Player basePlayer = this.player;
        if (basePlayer != null) {
            Intrinsics.checkNotNull(basePlayer);
            if (basePlayer.isPlaying()) {
                ExoPlayer player = this.player;
                Intrinsics.checkNotNull(player);
                player.setPlayWhenReady(false);
                Handler handler = this.handler;
                handler.removeCallbacks(this.progressUpdater);
                handler = this.handler;
                handler.removeCallbacks(this.hideControlsRunner);
            }
        }

        Handler mainHandler = this.handler;
        mainHandler.removeCallbacks(this.loginHistoryRunner);
    }

    @Override
    public final void onResume() {
        // Resumes only when not already playing and not seeking, and restarts the progress and
        // hide loops. The login-history refresh is always restarted.
        super.onResume();
        Player basePlayer = this.player;
        if (basePlayer != null) {
            Intrinsics.checkNotNull(basePlayer);
            if (!basePlayer.isPlaying() && !this.seekOverlayShown) {
                ExoPlayer player = this.player;
                Intrinsics.checkNotNull(player);
                player.setPlayWhenReady(true);

                Handler handler = this.handler;
                handler.post(this.progressUpdater);

                handler = this.handler;
                handler.post(this.hideControlsRunner);

                View playPause = this.buttonPlayPause;
                playPause.requestFocus();
            }
        }

        Handler mainHandler = this.handler;
        mainHandler.post(this.loginHistoryRunner);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each LiveData is observed through a SwitchObserver with its own number and bound to the
        // view lifecycle, so the observer is removed when the view is destroyed.
        LiveData playbackSources = getPlayerViewModel().playbackSourcesLive;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        PlaybackInitListener initListener = new PlaybackInitListener(this);
        playbackSources.observe(lifecycleOwner, new SwitchObserver(4, initListener));

        LiveData launchParams = getPlayerViewModel().launchParamsLive;
        lifecycleOwner = this.getViewLifecycleOwner();
        MovieDataHandler movieDataHandler = new MovieDataHandler(this);
        launchParams.observe(lifecycleOwner, new SwitchObserver(5, movieDataHandler));

        LiveData clickedPreview = getPlayerViewModel().clickedSeekPreview;
        lifecycleOwner = this.getViewLifecycleOwner();
        SeekPreviewListener seekListener = new SeekPreviewListener(this);
        clickedPreview.observe(lifecycleOwner, new SwitchObserver(6, seekListener));

        LiveData seekVisibility = getPlayerViewModel().seekVisibility;
        lifecycleOwner = this.getViewLifecycleOwner();
        PreviewVisibilityListener previewListener = new PreviewVisibilityListener(this);
        seekVisibility.observe(lifecycleOwner, new SwitchObserver(7, previewListener));

        LiveData seekProgress = getPlayerViewModel().progressLive;
        lifecycleOwner = this.getViewLifecycleOwner();
        SeekProgressListener progressListener = new SeekProgressListener(this);
        seekProgress.observe(lifecycleOwner, new SwitchObserver(8, progressListener));

        LiveData subSelection = getPlayerViewModel().subtitleLive;
        lifecycleOwner = this.getViewLifecycleOwner();
        SubtitleSelectListener subtitleListener = new SubtitleSelectListener(this);
        subSelection.observe(lifecycleOwner, new SwitchObserver(9, subtitleListener));

        LiveData loginHistory = getDeviceViewModel().loginHistoryResult;
        lifecycleOwner = this.getViewLifecycleOwner();
        LoginHistoryListener loginHistoryListener = new LoginHistoryListener(this);
        loginHistory.observe(lifecycleOwner, new SwitchObserver(10, loginHistoryListener));

        LiveData loginError = getDeviceViewModel().loginHistoryError;
        lifecycleOwner = this.getViewLifecycleOwner();
        LoginHistoryErrorListener errorListener = LoginHistoryErrorListener.INSTANCE;
        loginError.observe(lifecycleOwner, new SwitchObserver(11, errorListener));

        LiveData logoutHistory = this.getDeviceViewModel().logoutHistoryResult;
        lifecycleOwner = this.getViewLifecycleOwner();
        LogoutHistoryListener logoutListener = new LogoutHistoryListener(this);
        logoutHistory.observe(lifecycleOwner, new SwitchObserver(12, logoutListener));

        LiveData logoutError = this.getDeviceViewModel().logoutHistoryError;
        lifecycleOwner = this.getViewLifecycleOwner();
        LogoutHistoryErrorListener callback = new LogoutHistoryErrorListener(this);
        logoutError.observe(lifecycleOwner, new SwitchObserver(13, callback));

        // Gives the cursor to the player screen; setSubtitleEnabled later switches it between this
        // and the settings feature.
        AppState.cursorFeature = "PLAYER_FRAGMENT_FEATURE";
        this.handler = new Handler(Looper.getMainLooper());

        View playerView = view.findViewById(R.id.exoplayer_view);
        this.exoPlayerView = (PlayerView) playerView;

        View subtitleView = view.findViewById(R.id.exo_subtitle_view);
        this.exoSubtitleView = (SubtitleView) subtitleView;
        this.exoSubtitleView.setStyle(new CaptionStyleCompat(-1, 0, 0, 2, -16777216, null));

        View backButton = view.findViewById(R.id.button_back);
        this.buttonBack = (ImageView) backButton;
        // Click and focus listeners receive this fragment and a number that tells their cases
        // apart; the settings button gets only a focus listener here.
        this.buttonBack.setOnClickListener(new PlayerClickListener(this, 0));

        View playPauseButton = view.findViewById(R.id.button_play_pause);
        ImageView playPauseImage = (ImageView) playPauseButton;
        this.buttonPlayPause = playPauseImage;
        playPauseImage.setOnClickListener(new ActionClickListener(this, 3, playPauseImage));
        playPauseImage.setOnFocusChangeListener(new FocusTintListener(playPauseImage, this, 0));

        View closedCaptionView = view.findViewById(R.id.button_closed_caption);
        ImageView closedCaptionButton = (ImageView) closedCaptionView;
        this.buttonClosedCaption = closedCaptionButton;
        closedCaptionButton.setOnFocusChangeListener(new FocusTintListener(closedCaptionButton, this, 1));
        closedCaptionButton.setOnClickListener(new PlayerClickListener(this, 1));

        View settingsView = view.findViewById(R.id.button_settings);
        ImageView settingsButton = (ImageView) settingsView;
        this.buttonSettings = settingsButton;
        settingsButton.setOnFocusChangeListener(new FocusTintListener(settingsButton, this, 2));

        View movieTitle = view.findViewById(R.id.label_movie_title);
        this.labelMovieTitle = (TextView) movieTitle;

        View episodeTitle = view.findViewById(R.id.label_movie_episode_title);
        this.labelMovieEpisodeTitle = (TextView) episodeTitle;

        View totalDuration = view.findViewById(R.id.label_total_duration);
        this.labelTotalDuration = (TextView) totalDuration;

        View currentPosition = view.findViewById(R.id.label_current_position);
        this.labelCurrentPosition = (TextView) currentPosition;

        View progress = view.findViewById(R.id.progress_bar);
        this.progressBar = (ProgressBar) progress;

        View buffering = view.findViewById(R.id.loading_indicator);
        this.loadingIndicator = (ProgressBar) buffering;

        View controlTopContainer = view.findViewById(R.id.control_top_container);
        ViewGroup topContainer = (ViewGroup) controlTopContainer;
        View topWrapper = view.findViewById(R.id.control_top_wrapper);
        this.controlTopContainerWrapper = (ViewGroup) topWrapper;

        View controlBottomContainer = view.findViewById(R.id.control_bottom_container);
        ViewGroup bottomContainer = (ViewGroup) controlBottomContainer;
        View bottomWrapper = view.findViewById(R.id.control_bottom_wrapper);
        this.controlBottomContainerWrapper = (ViewGroup) bottomWrapper;

        View dimView = view.findViewById(R.id.dim_background);
        this.dimBackground = (ViewGroup) dimView;

        // Key events reach PlayerKeyHandler through this LiveData, observed after every view field
        // above is bound.
        LiveData keyEvents = getPlayerViewModel().keyEvents;
        lifecycleOwner = this.getViewLifecycleOwner();
        PlayerKeyHandler keyHandler = new PlayerKeyHandler(this);
        keyEvents.observe(lifecycleOwner, new SwitchObserver(14, keyHandler));

        Handler mainHandler = this.handler;
        Runnable loginHistoryRunnable = this.loginHistoryRunner;
        // Starts the five-minute login-history loop with an immediate first run.
        mainHandler.post(loginHistoryRunnable);
    }

    /**
     * Passes cues to the subtitle view unless subtitleMode is "disable", in which case new cues
     * are dropped.
     */
    @Override
    public final void onCues(List<Cue> cues) {
        if (!Intrinsics.areEqual(this.subtitleMode, "disable")) {
            SubtitleView subtitleView = this.exoSubtitleView;
            subtitleView.setCues(cues);
        }
    }

    /**
     * Any playback error shows a toast, is logged and recorded in Crashlytics, and closes the
     * player through finishWithContinueWatching, so the position reached is still returned.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Context context = requireContext();
        boolean expected = true;
        AppUtilsKt.showToast(context, "This episode is unable to play, please report to the admin for further information", true);
        Logger.debug("onPlayerError: " + error);
        int errorType = error instanceof ExoPlaybackException ? ((ExoPlaybackException) error).type : -1;
        // getSourceException is only valid for TYPE_SOURCE errors, whose cause is an IOException;
        // HTTP failures are logged again with their details.
        if (errorType == ExoPlaybackException.TYPE_SOURCE) {
            Throwable cause = ((ExoPlaybackException) error).getSourceException();
            cause.getClass();
            IOException sourceException = (IOException) cause;

            if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpException = (HttpDataSource.HttpDataSourceException) sourceException;
                Logger.debug("onPlayerError: " + httpException);
            }
        }

        FirebaseCrashlytics.getInstance().recordException(error);
        finishWithContinueWatching();
    }

    /**
     * Starts the slide animation and then sets the final visibility, with GONE removing the bar
     * from layout. Hiding the bar also makes play/pause visible again, undoing showSeekPreview's
     * hide.
     */
    public final void animateBottomControls(boolean visible) {
        ViewGroup wrapper = this.controlBottomContainerWrapper;
        int animationRes;
        if (visible) {
            animationRes = R.anim.slide_up_from_bottom;
        } else {
            animationRes = R.anim.slide_down_from_bottom;
        }

        Animation animation = AnimationUtils.loadAnimation(this.requireContext(), animationRes);
        wrapper.startAnimation(animation);

        if (visible) {
            wrapper = this.controlBottomContainerWrapper;
            wrapper.setVisibility(View.VISIBLE);
        } else {
            wrapper = this.controlBottomContainerWrapper;
            wrapper.setVisibility(View.GONE);

            this.buttonPlayPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the top bar down into view or up out of it, then sets VISIBLE or GONE.
     */
    public final void animateTopControls(boolean visible) {
        ViewGroup wrapper;
        // While seeking, the top bar changes visibility without animating.
        if (!this.seekOverlayShown) {
            wrapper = this.controlTopContainerWrapper;
            int animationRes;
            if (visible) {
                animationRes = R.anim.slide_down_from_top;
            } else {
                animationRes = R.anim.slide_up_from_top;
            }

            Animation animation = AnimationUtils.loadAnimation(this.requireContext(), animationRes);
            wrapper.startAnimation(animation);
        }

        if (visible) {
            wrapper = this.controlTopContainerWrapper;
            wrapper.setVisibility(View.VISIBLE);
        } else {
            wrapper = this.controlTopContainerWrapper;
            wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    /**
     * beginDelayedTransition must run before the visibility change so the fade captures it;
     * INVISIBLE keeps the layer's space in the layout.
     */
    public final void animateDimBackground(boolean visible) {
        Transition transition;
        ViewGroup background = this.dimBackground;

        if (visible) {
            transition = this.fadeIn;
        } else {
            transition = this.fadeOut;
        }

        TransitionManager.beginDelayedTransition(background, transition);

        background = this.dimBackground;
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }

        background.setVisibility(visibility);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    /**
     * Resolved through the lazy holder on the first call and reused on later calls.
     */
    public final DeviceViewModel getDeviceViewModel() {
        return (DeviceViewModel) this.deviceViewModel.getValue();
    }

    public final void onSeekProcessed() {
    }

    /**
     * Same lazy lookup, with its store and factory taken from PlayerViewModelStoreSupplier and
     * PlayerViewModelFactorySupplier.
     */
    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModel.getValue();
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    /**
     * Sets controlsUsed and runs the hide runner at once. That first run sees controlsUsed and keeps the
     * controls; the next run, 5 s later, hides them unless this method is called again first.
     */
    public final void restartControlsHideTimer() {
        Handler mainHandler = this.handler;
        Runnable hideRunnable = this.hideControlsRunner;
        // Removing the pending run first leaves one hide loop instead of starting a second beside
        // it.
        mainHandler.removeCallbacks(hideRunnable);
        this.controlsUsed = true;

        Handler postHandler = this.handler;
        postHandler.post(hideRunnable);
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    /**
     * Registers BackPressCallback with this fragment as lifecycle owner, so back presses are
     * consumed while the fragment is at least started and do not close the player.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, new BackPressCallback());
            }
        }
    }

    public final void onPlayerStateBroadcast() {
    }

    public final void onLoadingBuffer() {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleEnabled) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    /**
     * Sets the defaults of no previews, subtitles disabled and resume allowed. The three loops are
     * built here but start only when posted, after onViewCreated has created the handler.
     */
    public PlayerMainFragment() {
        this.seekPreviews = new ArrayList<>();

        this.fadeIn = new Fade(Fade.IN);
        this.fadeOut = new Fade(Fade.OUT);
        this.subtitleMode = "disable";
        this.resumeEnabled = true;

        this.progressUpdater = new Runnable() {
            @Override
            public final void run() {
                PlayerMainFragment fragment = PlayerMainFragment.this;
                fragment.updateProgress();
                Handler handler = fragment.handler;
                // Reschedules itself every 100 ms until onPause or onDestroy removes it.
                handler.postDelayed(this, 100L);
            }
        };

        this.hideControlsRunner = new Runnable() {
            @Override
            public final void run() {
                Logger.debug("run: hideControlInterval");
                int unusedIndex = PlayerMainFragment.defaultIndex;
                PlayerMainFragment fragment = PlayerMainFragment.this;
                fragment.getClass();
                Integer seasonId = null;

                // The report sits inside try so a failure is only logged and the loop still hides
                // the controls and reschedules.
                try {
                    // Reports the watch position while playing
                    Player basePlayer = fragment.player;
                    if (basePlayer != null && basePlayer.isPlaying()) {
                        PlayerViewModel playerViewModel = fragment.getPlayerViewModel();
                        Context context = fragment.requireContext();
                        Movie movie = fragment.movieInfo;
                        int movieId = movie.getId();
                        movie = fragment.movieInfo;
                        int movieType = movie.getType();
                        Episode movieEpisode = fragment.episode;
                        int episodeId = movieEpisode.getEpisodeId();
                        movie = fragment.movieInfo;
                        Integer episodeNumber;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            episodeNumber = movieEpisode.getNumber();
                        } else {
                            episodeNumber = null;
                        }

                        movie = fragment.movieInfo;
                        Integer seasonNumber;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            seasonNumber = movieEpisode.getSeasonNumber();
                        } else {
                            seasonNumber = null;
                        }

                        movie = fragment.movieInfo;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            seasonId = movieEpisode.getSeasonId();
                        }

                        Profile currentProfile = AppState.selectedProfile;
                        Intrinsics.checkNotNull(currentProfile);
                        int profileId = currentProfile.getId();
                        ExoPlayer player = fragment.player;
                        Intrinsics.checkNotNull(player);
                        long positionMs = player.getCurrentPosition();
                        long thousand = 1000;
                        long seconds = positionMs / thousand;
                        player = fragment.player;
                        Intrinsics.checkNotNull(player);
                        double position = player.getCurrentPosition();
                        player = fragment.player;
                        Intrinsics.checkNotNull(player);
                        // Seconds and percent are both truncated: 1,234,567 ms of 2,469,134 ms
                        // gives 1234 s and 50.
                        long percentage = (long) (position / player.getDuration() * 100);
                        Integer boxedEpisodeId = episodeId;

                        playerViewModel.getClass();
                        // The percent sent here is a whole number, while
                        // finishWithContinueWatching sends a double.
                        playerViewModel.updateContinueWatching("set", profileId, movieId, movieType, seasonId, boxedEpisodeId, seasonNumber, episodeNumber, seconds, percentage, 1,
                                        context);
                        StringBuilder message = new StringBuilder("updateContinueWatching at ");
                        ExoPlayer logPlayer = fragment.player;
                        Intrinsics.checkNotNull(logPlayer);
                        Logger.debug(message.append(logPlayer.getCurrentPosition() / thousand).toString());
                    }
                } catch (Exception exception) {
                    Logger.error(Logger.concat("updateContinueWatching: ", exception), new Object[0], exception);
                }

                // controlsUsed is true only right after restartControlsHideTimer. A run with no
                // interaction since the previous one hides the controls.
                if (!fragment.controlsUsed) {
                    fragment.setControlsVisible(false);
                }

                fragment.controlsUsed = false;
                Handler handler = fragment.handler;
                // Runs again every 5 s until onPause or onDestroy removes it; onResume and
                // restartControlsHideTimer post it again.
                handler.postDelayed(this, 5000L);
            }
        };

        this.loginHistoryRunner = new Runnable() {
            @Override
            public final void run() {
                PlayerMainFragment fragment = PlayerMainFragment.this;
                Context context = fragment.getActivity();

                // Skips the request while detached from an activity but keeps the loop scheduled.
                if (context != null) {
                    DeviceViewModel deviceViewModel = fragment.getDeviceViewModel();
                    ContentResolver contentResolver = context.getContentResolver();

                    User currentUser = ViewModelUtils.currentUser;
                    // A signed-in user is required; checkNotNull throws when
                    // ViewModelUtils.currentUser is null.
                    Intrinsics.checkNotNull(currentUser);

                    int userId = currentUser.getId();
                    deviceViewModel.getClass();

                    deviceViewModel.getLoginHistory(contentResolver, userId);
                }

                Handler handler = fragment.handler;
                // 300,000 ms is five minutes between login-history requests.
                handler.postDelayed(this, 300000L);
            }
        };
    }
}
