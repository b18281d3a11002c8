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
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Surface;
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
import androidx.fragment.app.m0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import analytics.PlaybackAnalytics;

import app.movie2.DispatchCallback;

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
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;

import crashes.CrashReporter;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.LoginHistoryCoroutine;

import drm.DrmSessionManagerImpl;
import drm.DrmSessions;
import drm.HttpDrmCallback;
import drm.PlatformMediaDrm;

import exoplayer.AbstractPlayer;
import exoplayer.AudioFocusController;
import exoplayer.InternalPlayer;
import exoplayer.LibraryInfo;
import exoplayer.MediaDescription;
import exoplayer.MediaItem;
import exoplayer.MediaSourceRegistry;
import exoplayer.PlaybackConstants;
import exoplayer.PlaybackError;
import exoplayer.PlaybackSettings;
import exoplayer.PlaybackSnapshot;
import exoplayer.PlaybackTimeline;
import exoplayer.PlayerControls;
import exoplayer.PlayerImpl;
import exoplayer.PlayerInterface;
import exoplayer.PlaylistTimeline;
import exoplayer.StreamVolumeController;
import exoplayer.TrackFormat;

import hls.HlsDataFactory;
import hls.HlsExtractors;

import hlstracking.PlaylistTrackerFactory;

import kotlinsupport.Checks;
import kotlinsupport.Reflection;

import loading.CompositeLoaderFactory;

import logs.Logger;

import logtree.LogTree;

import app.moviedetail.SwitchObserver;

import playback.ContinueWatchingCoroutine;
import playback.PlayerViewModel;

import app.player.DialogActionListener;
import app.player.FocusTintListener;
import app.player.FragmentCallbackLambda;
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

import playlist.FilteringPlaylistParserFactory;
import playlist.PlaylistParserFactory;
import playlist.PlaylistParserFactoryImpl;
import playlist.PlaylistTracker;

import primitives.IntLists;

import seeking.SeekPositionException;

import source.AbstractMediaSource;
import source.MaskedMediaSource;
import source.MergedMediaSource;
import source.PlayableMediaSource;
import source.ShuffleOrderState;
import source.SingleSampleSource;
import source.TrackGroupList;

import text.CaptionStyle;
import text.CueItem;
import text.TextOutputListener;

import trackselection.MappingSelector;
import trackselection.SelectorBase;
import trackselection.TrackSelections;
import trackselection.TrackSelectorImpl;

import upstream.DataSourceFactoryImpl;
import upstream.HttpSourceException;
import upstream.HttpSourceFactory;
import upstream.InvalidResponseException;
import upstream.LoadErrorPolicy;

import util.PlaybackAssertions;
import util.PlaybackUtil;

import app.common.AppUtilsKt;

import viewmodels.ViewModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Player screen for one movie or episode. It builds an HLS source with optional WebVTT subtitle
 * tracks and drives the on-screen controls. It reports the watch position every five seconds and
 * refreshes the user's login history every five minutes. Most fields are written by listeners and
 * runnables, so every handler-driven path assumes the views and handler set in onViewCreated
 * already exist.
 */
public final class PlayerMainFragment extends Fragment implements PlayerInterface.EventListener, TextOutputListener {
    public Movie movieInfo;
    public MovieDetail movieDetail;
    public Episode episode;
    public ArrayList<Subtitle> subtitles;

    public DataSourceFactoryImpl dataSourceFactory;

    public PlayableSource playableSource;
    public int previewIndex;
    public long lastPositionSecond;
    public ViewGroup dimBackground;
    public boolean controlsVisible;
    public boolean isFinishing;
    public boolean isReady;
    public boolean seekEnabled;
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
    public final ViewModelLazy userViewModel = ViewModelUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new UserViewModelStoreSupplier(this), new UserViewModelFactorySupplier(this));
    public ArrayList<SeekPreview> seekPreviews;
    public Handler handler;
    public boolean controlsIdle = true;
    public boolean resumePending;
    public boolean resumeEnabled;

    public PlayerControls player;

    public PlayerView exoPlayerView;
    public SubtitleView exoSubtitleView;
    public TrackSelectorImpl trackSelector;

    public final Fade fadeIn;
    public final Fade fadeOut;

    public String subtitleMode;

    public final Runnable progressUpdater;
    public final Runnable hideControlsRunner;
    public final Runnable userRefreshRunner;

    public static final int defaultIndex = 0;

    /**
     * Pauses playback first so it doesn't keep running behind the dialog. The two buttons share
     * one listener class; 0 marks "Yes" and 1 marks "No".
     */
    public static final void showDeviceLimitDialog(PlayerMainFragment fragment) {
        PlayerControls player = fragment.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.v0());
        builder.setTitle("Attention");
        builder.setMessage("This account is being logged in on 4 devices, Do you want to log-out one ?");
        builder.setPositiveButton("Yes", new DialogActionListener(0, fragment));
        builder.setNegativeButton(android.R.string.no, new DialogActionListener(1, fragment));
        builder.show();
    }

    /**
     * Requires a non-null player once previews exist, because checkNotNull throws otherwise. With
     * no previews it only logs and changes no UI or playback state.
     */
    public static final void showSeekPreview(PlayerMainFragment fragment) {
        if (fragment.seekPreviews.size() > 0) {
            PlayerControls player = fragment.player;
            Checks.checkNotNull(player);
            player.setPlayWhenReady(false);
            // previewIndex counts ten-second marks starting at 1, so the preview shown is
            // previewIndex - 1. For example, previewIndex 3 selects preview 2, and 0 falls back to
            // preview 0. previewIndex may equal size, because size - 1 is still valid.
            if (fragment.previewIndex <= fragment.seekPreviews.size()) {
                ArrayList<SeekPreview> previews = fragment.seekPreviews;
                int index = fragment.previewIndex;
                SeekPreview preview = previews.get(index > 0 ? index - 1 : 0);
                fragment.getPlayerViewModel().selectedSeekPreview.i(preview);
            }
            fragment.getPlayerViewModel().seekVisibility.i(Boolean.TRUE);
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

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case 3:
                isReady = true;
                Handler handler = this.handler;
                Runnable runnable = this.progressUpdater;
                // The updater reposts itself every 100 ms, so this starts the progress label and
                // bar refresh loop.
                handler.post(runnable);

                TextView textView = this.labelTotalDuration;
                PlayerControls durationPlayer = this.player;
                Checks.checkNotNull(durationPlayer);
                long duration = durationPlayer.getDuration();
                long thousand = 1000;
                // Duration arrives in milliseconds and formatElapsedTime takes seconds. For
                // example, 5,430,000 ms becomes 5430 s and shows as "1:30:30".
                textView.setText(DateUtils.formatElapsedTime(duration / thousand));

                View view = this.exoPlayerView;
                view.setKeepScreenOn(true);

                View view2 = this.loadingIndicator;
                view2.setVisibility(View.INVISIBLE);
                selectSubtitleTrack(subtitleMode);

                if (this.player != null) {
                    MovieDetail movieDetail = this.movieDetail;

                    // resumePending lets the saved position be applied once per fragment. The seek
                    // sends the player back through buffering to ready, and without this flag it
                    // would seek again on every ready.
                    if (movieDetail.getContinueWatching().getContinueTime() > 0.0 && !resumePending && this.resumeEnabled) {
                        this.resumePending = true;
                        PlayerControls resumePlayer = this.player;
                        Checks.checkNotNull(resumePlayer);
                        MovieDetail movieDetail2 = this.movieDetail;

                        // The saved time is in seconds and is cast to long before scaling to
                        // milliseconds, so fractions are dropped. For example, 12.7 becomes 12000
                        // ms.
                        resumePlayer.seekTo((long) movieDetail2.getContinueWatching().getContinueTime() * thousand, resumePlayer.getCurrentWindowIndex());
                        this.updateProgress();
                    }
                }

                View view3 = this.buttonPlayPause;
                view3.requestFocus();
                break;
            // Idle only logs; the loading indicator and keep-screen-on flag are left as they were.
            case 1:
                Logger.debug("onPlaybackStateChanged: STATE_IDLE");
                break;
            case 2:
                View view4 = this.loadingIndicator;
                view4.setVisibility(View.VISIBLE);
                break;
            // Ended only releases keep-screen-on. The controls and the running runnables are not
            // touched here.
            case 4:
                View endedView = this.exoPlayerView;
                endedView.setKeepScreenOn(false);
                break;
        }
    }

    /**
     * Does nothing when the requested state already holds, so repeated calls don't restart the
     * slide animations.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible != this.controlsVisible) {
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
                // While finishing, the bottom bar stays in place and only the top bar is hidden.
                if (!this.isFinishing) {
                    this.animateBottomControls(false);
                }
                focusTarget = "";
            }
            kotlinx.coroutines.internal.e.x = focusTarget;
        }
    }

    /**
     * Ends the activity with result code 1 and a ContinueWatching extra holding the current
     * position. Requires a non-null player and a current profile, because both go through
     * checkNotNull.
     */
    public final void finishWithContinueWatching() {
        Intent intent = new Intent();
        Profile profile = kotlinx.coroutines.sync.e.O;
        Checks.checkNotNull(profile);
        int profileId = profile.getId();

        Movie movie = this.movieInfo;
        int id = movie.getId();
        movie = this.movieInfo;
        int type = movie.getType();
        Episode currentEpisode = this.episode;
        // The episode id is read for every content type, so episode must be non-null even for
        // films.
        int episodeId = currentEpisode.getEpisodeId();

        movie = this.movieInfo;
        Integer enumber;
        // Episode number, season number and season id are filled only for type 2 content and are
        // null for every other type.
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            enumber = currentEpisode.getNumber();
        } else {
            enumber = null;
        }

        movie = this.movieInfo;
        Integer eseasonNumber;
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            eseasonNumber = currentEpisode.getSeasonNumber();
        } else {
            eseasonNumber = null;
        }

        movie = this.movieInfo;
        Integer eseasonId;
        if (movie.getType() == 2) {
            currentEpisode = this.episode;
            eseasonId = currentEpisode.getSeasonId();
        } else {
            eseasonId = null;
        }

        PlayerControls currentPlayer = this.player;
        Checks.checkNotNull(currentPlayer);
        double lastPosition = currentPlayer.getPosition() / 1000;
        currentPlayer = this.player;
        Checks.checkNotNull(currentPlayer);
        double playerPosition = currentPlayer.getPosition();
        currentPlayer = this.player;
        Checks.checkNotNull(currentPlayer);
        // Share watched, in percent. For example, 30,000 ms of 120,000 ms gives 25.0.
        double percentage = playerPosition / currentPlayer.getDuration() * 100;
        ContinueWatching continueWatchingData = new ContinueWatching(
                profileId,
                id,
                type,
                episodeId,
                lastPosition,
                percentage,
                1,
                eseasonNumber,
                enumber,
                eseasonId
        );
        intent.putExtra("CONTINUE_WATCHING_DATA", continueWatchingData);
        // The receiving activity reads the data under the key "CONTINUE_WATCHING_DATA".
        this.u0().setResult(1, intent);
        this.u0().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.u0().finish();
    }

    /**
     * Posts {"subtitle": enabled} to the view model. Enabling dims the background for the settings
     * overlay. Disabling moves focus back to the play/pause button.
     */
    public final void setSubtitleEnabled(boolean enabled) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("subtitle", enabled);

        PlayerViewModel viewModel = this.getPlayerViewModel();
        viewModel.getClass();
        viewModel.subtitleState.i(params);

        boolean animate;
        if (enabled) {
            kotlinx.coroutines.internal.e.w_2 = "PLAYER_SETTING_FRAGMENT_FEATURE";
            animate = true;
        } else {
            kotlinx.coroutines.internal.e.w_2 = "PLAYER_FRAGMENT_FEATURE";
            kotlinx.coroutines.internal.e.x = "PLAY_BUTTON";
            View view = this.buttonPlayPause;
            view.requestFocus();
            animate = false;
        }

        this.animateDimBackground(animate);
    }

    /**
     * Builds an HLS source for uri, merges one WebVTT source per subtitle when there are any, then
     * replaces the player's playlist with the result and prepares it. Does nothing to playback
     * when player is null, but still replaces dataSourceFactory.
     */
    public final void prepareMediaSource(Uri uri, ArrayList<Subtitle> subtitles) {
        Context context = this.v0();
        int sdkVersion = PlaybackUtil.SDK_INT;
        int rebuildFlag = 0;

        String versionName = "?";

        // If the package lookup fails, the version stays "?" and the user agent is still built.
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
        }

        // All media and subtitle requests go through dataSourceFactory, so they carry this user
        // agent.
        String userAgent = "ExoPlayerAdapterHls/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.12.2";

        Context cont = this.v0();
        DataSourceFactoryImpl playerCallbackFactory = this.dataSourceFactory = new DataSourceFactoryImpl(cont, userAgent);

        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(playerCallbackFactory);

        // Media item built from the plain uri
        Collections.emptyList();
        Collections.emptyMap();
        List emptyStreamKeys = Collections.emptyList();
        List emptySubtitles = Collections.emptyList();
        MediaItem.PlaybackProperties uriProperties = new MediaItem.PlaybackProperties(uri, null, null, emptyStreamKeys, null, emptySubtitles, null, null);
        String uriId = uri.toString();
        uriId.getClass();
        // Long.MIN_VALUE as the end position is ExoPlayer's end-of-source marker, so the item
        // plays from 0 to its natural end.
        MediaItem.ClippingProperties uriClipping = new MediaItem.ClippingProperties(0L, Long.MIN_VALUE, false, false, false);
        MediaDescription uriMetadata = new MediaDescription();
        MediaItem mediaItem = new MediaItem(uriId, uriClipping, uriProperties, uriMetadata);
        mediaItem.playbackProperties.getClass();
        PlaylistParserFactoryImpl defaultParserFactory = factory.d;
        PlaylistParserFactory parserFactory = defaultParserFactory;
        List streamKeys;
        // The item's own stream keys win. The factory's keys apply only when the item has none.
        if (mediaItem.playbackProperties.streamKeys.isEmpty()) {
            streamKeys = factory.i;
        } else {
            streamKeys = mediaItem.playbackProperties.streamKeys;
        }
        // With any stream keys, playlists are parsed through a filtering factory so only the
        // listed renditions are kept.
        if (!streamKeys.isEmpty()) {
            parserFactory = new FilteringPlaylistParserFactory(defaultParserFactory, streamKeys);
        }
        MediaItem.PlaybackProperties properties = mediaItem.playbackProperties;
        Object tag = properties.tag;
        // Rebuild the media item with the factory's stream keys when it has none of its own
        if ((properties.streamKeys.isEmpty() && !streamKeys.isEmpty() ? 1 : rebuildFlag) != 0) {
            List<Integer> sessionTypes = Collections.emptyList();
            Map<String, String> requestHeaders = Collections.emptyMap();
            Collections.emptyList();
            List<MediaItem.Subtitle> itemSubtitles = Collections.emptyList();
            MediaItem.ClippingProperties oldClipping = mediaItem.clippingProperties;
            long endPositionMs = oldClipping.endPositionMs;
            boolean relativeToLiveWindow = oldClipping.relativeToLiveWindow;
            boolean relativeToDefaultPosition = oldClipping.relativeToDefaultPosition;
            long startPositionMs = oldClipping.startPositionMs;
            boolean startsAtKeyFrame = oldClipping.startsAtKeyFrame;
            String itemId = mediaItem.mediaId;
            MediaDescription itemMetadata = mediaItem.mediaMetadata;
            MediaItem.PlaybackProperties oldProperties = mediaItem.playbackProperties;
            byte[] keySetId;
            Uri licenseUri;
            Uri itemUri;
            boolean multiSession;
            boolean forceDefaultLicenseUri;
            boolean playClearContentWithoutKey;
            UUID drmUuid;
            Uri adTagUri;
            Object itemTag;
            String customCacheKey;
            String mimeType;
            if (oldProperties != null) {
                adTagUri = oldProperties.adTagUri;
                customCacheKey = oldProperties.customCacheKey;
                mimeType = oldProperties.mimeType;
                itemUri = oldProperties.uri;
                itemSubtitles = oldProperties.subtitles;
                itemTag = oldProperties.tag;
                MediaItem.DrmConfiguration oldDrm = oldProperties.drmConfiguration;
                if (oldDrm != null) {
                    licenseUri = oldDrm.licenseUri;
                    requestHeaders = oldDrm.requestHeaders;
                    multiSession = oldDrm.multiSession;
                    forceDefaultLicenseUri = oldDrm.forceDefaultLicenseUri;
                    playClearContentWithoutKey = oldDrm.playClearContentWithoutKey;
                    sessionTypes = oldDrm.sessionForClearTypes;
                    drmUuid = oldDrm.uuid;
                    byte[] oldKeySetId = oldDrm.keySetId;
                    keySetId = oldKeySetId != null ? Arrays.copyOf(oldKeySetId, oldKeySetId.length) : null;
                } else {
                    licenseUri = null;
                    drmUuid = null;
                    multiSession = false;
                    forceDefaultLicenseUri = false;
                    playClearContentWithoutKey = false;
                    keySetId = null;
                }
            } else {
                mimeType = null;
                drmUuid = null;
                licenseUri = null;
                multiSession = false;
                forceDefaultLicenseUri = false;
                playClearContentWithoutKey = false;
                keySetId = null;
                itemTag = null;
                customCacheKey = null;
                adTagUri = null;
                itemUri = null;
            }
            List keys = !streamKeys.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(streamKeys)) : Collections.emptyList();
            // A license URI without a DRM scheme UUID is rejected here.
            PlaybackAssertions.checkState(licenseUri == null || drmUuid != null);
            MediaItem.PlaybackProperties newProperties;
            if (itemUri != null) {
                MediaItem.DrmConfiguration newDrm = drmUuid != null ? new MediaItem.DrmConfiguration(drmUuid, licenseUri, requestHeaders, multiSession, forceDefaultLicenseUri, playClearContentWithoutKey, sessionTypes, keySetId) : null;
                newProperties = new MediaItem.PlaybackProperties(itemUri, mimeType, newDrm, keys, customCacheKey, itemSubtitles, adTagUri, itemTag);
                if (itemId == null) {
                    itemId = itemUri.toString();
                }
            } else {
                newProperties = null;
            }
            itemId.getClass();
            MediaItem.ClippingProperties newClipping = new MediaItem.ClippingProperties(startPositionMs, endPositionMs, relativeToLiveWindow, relativeToDefaultPosition, startsAtKeyFrame);
            MediaDescription newMetadata = itemMetadata == null ? new MediaDescription() : itemMetadata;
            mediaItem = new MediaItem(itemId, newClipping, newProperties, newMetadata);
        }
        HlsDataFactory hlsDataFactory = factory.a;
        HlsExtractors extractorFactory = factory.c;
        CompositeLoaderFactory loaderFactory = factory.f;
        factory.b.getClass();
        mediaItem.playbackProperties.getClass();
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
        DrmSessions drmSessionManager;
        // DRM is set up only when the item carries a DRM configuration and the SDK is 18 or
        // higher. Every other case uses the unsupported manager, so encrypted content would fail
        // to play.
        if (drmConfiguration != null && PlaybackUtil.SDK_INT >= 18) {
            String defaultUserAgent = LibraryInfo.defaultUserAgent;
            HttpSourceFactory httpFactory = new HttpSourceFactory(defaultUserAgent);
            Uri licenseUri = drmConfiguration.licenseUri;
            String licenseUrl = licenseUri == null ? null : licenseUri.toString();
            boolean forceDefault = drmConfiguration.forceDefaultLicenseUri;
            HttpDrmCallback drmCallback = new HttpDrmCallback(licenseUrl, forceDefault, httpFactory);
            // Null header names or values throw through getClass(). Each put is done under the
            // lock on the callback's property map.
            for (Map.Entry<String, String> entry : drmConfiguration.requestHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                key.getClass();
                value.getClass();
                synchronized (drmCallback.keyRequestProperties) {
                    drmCallback.keyRequestProperties.put(key, value);
                }
            }
            HashMap keyRequestParameters = new HashMap<>();
            UUID nilUuid = PlaybackConstants.NIL_UUID;
            LoadErrorPolicy drmErrorPolicy = new LoadErrorPolicy();
            UUID uuid = drmConfiguration.uuid;
            LogTree mediaDrmProvider = PlatformMediaDrm.DEFAULT_PROVIDER;
            uuid.getClass();
            boolean multiSession = drmConfiguration.multiSession;
            boolean playClearContent = drmConfiguration.playClearContentWithoutKey;
            int[] clearTrackTypes = IntLists.toArray(drmConfiguration.sessionForClearTypes);
            // Only track types 1 and 2 may use DRM sessions for clear content; any other type
            // fails this argument check.
            for (int trackType : clearTrackTypes) {
                PlaybackAssertions.checkArgument(trackType == 2 || trackType == 1);
            }
            int[] clearTrackTypesCopy = (int[]) clearTrackTypes.clone();
            DrmSessionManagerImpl sessionManager = new DrmSessionManagerImpl(uuid, mediaDrmProvider, drmCallback, keyRequestParameters, multiSession, clearTrackTypesCopy, playClearContent, drmErrorPolicy, 300000L);
            drmSessionManager = sessionManager;
            byte[] keySetId = drmConfiguration.keySetId;
            byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
            // The offline key set can be assigned only before any session exists, so this must
            // stay before the manager is handed to a source.
            PlaybackAssertions.checkState(sessionManager.sessions.isEmpty());
            sessionManager.mode = 0;
            sessionManager.offlineLicenseKeySetId = keySetIdCopy;
        } else {
            drmSessionManager = DrmSessions.UNSUPPORTED;
        }
        LoadErrorPolicy loadErrorPolicy = factory.g;
        PlaylistTrackerFactory trackerFactory = factory.e;
        HlsDataFactory trackerDataFactory = factory.a;
        trackerFactory.getClass();
        // The tracker uses parserFactory, which may be the filtering factory chosen above, so
        // stream keys limit which playlists are tracked.
        PlaylistTracker playlistTracker = new PlaylistTracker(trackerDataFactory, loadErrorPolicy, parserFactory);
        int metadataType = factory.h;
        AbstractMediaSource mediaSource = new HlsMediaSource(mediaItem, hlsDataFactory, extractorFactory, loaderFactory, drmSessionManager, loadErrorPolicy, playlistTracker, metadataType);

        // Each subtitle becomes a single-sample text/vtt source. It is labelled with the
        // normalized language name and given the language code.
        ArrayList subtitleSources = new ArrayList<>();
        if (subtitles.size() > 0) {
            subtitleSources = new ArrayList<>();
            for (Subtitle subtitle : subtitles) {
                String language = subtitle.getLanguageCode();
                String label = PlaybackUtil.normalizeLanguageCode(subtitle.getLanguage());
                Collections.emptyList();

                DataSourceFactoryImpl sourceFactory = this.dataSourceFactory;
                LoadErrorPolicy subtitleErrorPolicy = new LoadErrorPolicy();
                Uri subtitleUri = Uri.parse(subtitle.getUrl());
                if (language == null) {
                    language = null;
                }
                // -1 leaves the subtitle's selection flags unset.
                MediaItem.Subtitle itemSubtitle = new MediaItem.Subtitle(subtitleUri, "text/vtt", label, -1);
                subtitleSources.add(new SingleSampleSource(language, itemSubtitle, sourceFactory, subtitleErrorPolicy));
            }
        }

        int maskedPlaybackState = 2;
        int subtitleSize = subtitleSources.size();
        int index = 0;
        // The HLS source is inserted at index 0 so it stays first in the merge. With no subtitles
        // the plain HLS source is played and no merge happens.
        if (subtitleSize > 0) {
            subtitleSources.add(0, mediaSource);
            PlayableMediaSource[] sources = (PlayableMediaSource[]) subtitleSources.toArray(new PlayableMediaSource[0]);
            Object placeholder = MergedMediaSource.placeholderItem;
            PlayableMediaSource[] sourcesCopy = Arrays.copyOf(sources, sources.length);
            mediaSource = new MergedMediaSource(sourcesCopy);
        }

        Collections.emptyList();
        Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        uri.toString().getClass();

        PlayerControls player = this.player;
        // This block replaces the whole playlist with the single source, resets the position, and
        // then prepares the player.
        if (player != null) {
            // Replaces the player's playlist with the single prepared source
            player.verifyApplicationThread();
            player.analyticsCollector.getClass();
            PlayerImpl playerImpl = player.playerImpl;
            playerImpl.getClass();
            List mediaSources = Collections.singletonList(mediaSource);
            mediaSources.size();
            for (int i = 0; i < mediaSources.size(); i++) {
                ((PlayableMediaSource) mediaSources.get(i)).getClass();
            }

            playerImpl.currentWindowIndexInternal();
            playerImpl.getCurrentPosition();
            // Counts one more operation waiting for the internal player's acknowledgement, so
            // updates that arrive in between are masked.
            playerImpl.pendingOperationAcks++;
            ArrayList holderSnapshots = playerImpl.mediaSourceHolderSnapshots;
            // Old entries are removed from last to first. The shuffle order then drops the same
            // count, so both stay the same length.
            if (!holderSnapshots.isEmpty()) {
                int snapshotCount = holderSnapshots.size();
                for (int i = snapshotCount - 1; i >= 0; i--) {
                    holderSnapshots.remove(i);
                }

                playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndRemove(snapshotCount);
                holderSnapshots.isEmpty();
            }

            ArrayList holders = new ArrayList<>();
            for (; index < mediaSources.size(); index++) {
                PlayableMediaSource source = (PlayableMediaSource) mediaSources.get(index);
                boolean useLazyPreparation = playerImpl.useLazyPreparation;
                MediaSourceRegistry.Holder holder = new MediaSourceRegistry.Holder(source, useLazyPreparation);
                holders.add(holder);
                Object uid = holder.uid;
                MaskedMediaSource.MaskedTimeline holderTimeline = holder.mediaSource.timeline;
                holderSnapshots.add(index + 0, new PlayerImpl.HolderSnapshot(holderTimeline, uid));
            }

            // The shuffle order grows by exactly the number of holders just added, keeping it in
            // step with holderSnapshots.
            playerImpl.shuffleOrder = playerImpl.shuffleOrder.cloneAndInsert(holders.size());
            ShuffleOrderState shuffleOrder = playerImpl.shuffleOrder;
            PlaylistTimeline timeline = new PlaylistTimeline(holderSnapshots, shuffleOrder);
            boolean timelineEmpty = timeline.isEmpty();
            int windowCount = timeline.windowCount;
            if (!timelineEmpty && -1 >= windowCount) {
                throw new SeekPositionException();
            }
            int firstWindowIndex = timeline.getFirstWindowIndex(playerImpl.shuffleModeEnabled);
            // -9223372036854775807 is ExoPlayer's unset time, so the first window starts at its
            // default position.
            PlaybackSnapshot maskedInfo = playerImpl.maskTimelineAndPosition(playerImpl.playbackInfo, timeline, playerImpl.getPeriodPosition(timeline, firstWindowIndex, -9223372036854775807L));
            int currentState = maskedInfo.playbackState;
            // With no window, or while idle, the current state is kept. Otherwise the state is
            // ended (4) when the timeline is empty or the index is past its end, and buffering (2)
            // in all other cases.
            if (firstWindowIndex != -1 && currentState != 1) {
                if (timeline.isEmpty() || firstWindowIndex >= windowCount) {
                    maskedPlaybackState = 4;
                }
            } else {
                maskedPlaybackState = currentState;
            }
            PlaybackSnapshot newInfo = maskedInfo.copyWithPlaybackState(maskedPlaybackState);
            long startPositionUs = PlaybackConstants.msToUs(-9223372036854775807L);
            ShuffleOrderState currentShuffleOrder = playerImpl.shuffleOrder;
            InternalPlayer internalPlayer = playerImpl.internalPlayer;
            internalPlayer.getClass();
            InternalPlayer.PlaylistUpdateMessage message = new InternalPlayer.PlaylistUpdateMessage(holders, currentShuffleOrder, firstWindowIndex, startPositionUs);
            // Message 17 carries the playlist update to the internal player's own handler thread.
            internalPlayer.handler.obtainMessage(17, message).sendToTarget();
            // Publishes the masked info right away, so listeners see the new timeline before the
            // internal player answers.
            playerImpl.updatePlaybackInfo(newInfo, false, 4, 0, 1, false);
            // Every call adds another PlayerEventListener to the player.
            player.prepare();
            PlayerEventListener playerEventListener = new PlayerEventListener();
            player.videoListeners.add(playerEventListener);
        }
    }

    /**
     * Selects the text group whose first format id equals language and makes the subtitle view
     * visible. Returns without any change until tracks are mapped, or when no group matches.
     */
    public final void selectSubtitleTrack(String language) {
        TrackSelectorImpl selector = this.trackSelector;
        MappingSelector.MappedInfo selectedTrackInfo = selector.currentMappedTrackInfo;
        // Mapped track info is null until the first track selection has run.
        if (selectedTrackInfo == null) {
            return;
        }

        TrackSelectorImpl.SelectionParameters parameters = selector.parametersReference.get();

        // Copy the current parameters so an updated set can be built from them
        String preferredAudioLanguage = parameters.preferredAudioLanguage;
        String preferredTextLanguage = parameters.preferredTextLanguage;
        int preferredTextRoleFlags = parameters.preferredTextRoleFlags;
        boolean selectUndeterminedTextLanguage = parameters.selectUndeterminedTextLanguage;
        int disabledTextTrackSelectionFlags = parameters.disabledTextTrackSelectionFlags;
        int maxVideoWidth = parameters.maxVideoWidth;
        int maxVideoHeight = parameters.maxVideoHeight;
        int maxVideoFrameRate = parameters.maxVideoFrameRate;
        int maxVideoBitrate = parameters.maxVideoBitrate;
        int minVideoWidth = parameters.minVideoWidth;
        int minVideoHeight = parameters.minVideoHeight;
        int minVideoFrameRate = parameters.minVideoFrameRate;
        int minVideoBitrate = parameters.minVideoBitrate;
        boolean exceedVideoConstraintsIfNecessary = parameters.exceedVideoConstraintsIfNecessary;
        boolean allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
        boolean allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
        int maxAudioChannelCount = parameters.maxAudioChannelCount;
        int maxAudioBitrate = parameters.maxAudioBitrate;
        boolean exceedAudioConstraintsIfNecessary = parameters.exceedAudioConstraintsIfNecessary;
        boolean allowAudioMixedMimeTypeAdaptiveness = parameters.allowAudioMixedMimeTypeAdaptiveness;
        boolean allowAudioMixedSampleRateAdaptiveness = parameters.allowAudioMixedSampleRateAdaptiveness;
        boolean allowAudioMixedChannelCountAdaptiveness = parameters.allowAudioMixedChannelCountAdaptiveness;
        boolean forceLowestBitrate = parameters.forceLowestBitrate;
        boolean forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        boolean exceedRendererCapabilitiesIfNecessary = parameters.exceedRendererCapabilitiesIfNecessary;
        int tunnelingAudioSessionId = parameters.tunnelingAudioSessionId;

        // Each renderer's override map is copied into a fresh map so the edits below never touch
        // the parameters currently in use.
        SparseArray selectionOverrides = new SparseArray<>();
        int overrideIndex = 0;
        while (true) {
            SparseArray currentOverrides = parameters.selectionOverrides;
            if (overrideIndex >= currentOverrides.size()) {
                break;
            }
            selectionOverrides.put(currentOverrides.keyAt(overrideIndex), new HashMap<>((Map) currentOverrides.valueAt(overrideIndex)));
            overrideIndex++;
        }

        SparseBooleanArray rendererDisabledFlags = parameters.rendererDisabledFlags.clone();

        for (int rendererIndex = 0; rendererIndex < selectedTrackInfo.rendererCount; rendererIndex++) {
            // Renderer type 3 is the text renderer
            if (selectedTrackInfo.rendererTrackTypes[rendererIndex] == 3) {
                // Existing text overrides and the renderer's disabled flag are cleared before the
                // new override is added.
                Map rendererOverrides = (Map) selectionOverrides.get(rendererIndex);
                if (rendererOverrides != null && !rendererOverrides.isEmpty()) {
                    selectionOverrides.remove(rendererIndex);
                }

                if (rendererDisabledFlags.get(rendererIndex)) {
                    rendererDisabledFlags.delete(rendererIndex);
                }

                TrackGroupList[] rendererTrackGroups = selectedTrackInfo.trackGroups;
                TrackGroupList textGroups = rendererTrackGroups[rendererIndex];

                int trackWanted = -1;

                // Every group is scanned and the last match wins when several groups share the id.
                for (int groupIndex = 0; groupIndex < textGroups.length; groupIndex++) {
                    TrackFormat trackFormat = textGroups.groups[groupIndex].formats[0];

                    if (Checks.areEqual(trackFormat.id, language)) {
                        trackWanted = groupIndex;
                    }
                }

                // No matching group means the copied parameters are dropped. Selection stays as it
                // was and the subtitle view is not made visible.
                if (trackWanted == -1) {
                    return;
                }

                // Always selects track 0 of the chosen group.
                int[] tracks = {0};
                TrackSelectorImpl.TrackOverride override = new TrackSelectorImpl.TrackOverride(Arrays.copyOf(tracks, 1), trackWanted);
                TrackGroupList trackGroups = rendererTrackGroups[rendererIndex];
                Map currentOverride = (Map) selectionOverrides.get(rendererIndex);
                if (currentOverride == null) {
                    currentOverride = new HashMap<>();
                    selectionOverrides.put(rendererIndex, currentOverride);
                }

                if (!currentOverride.containsKey(trackGroups) || !PlaybackUtil.areEqual(currentOverride.get(trackGroups), override)) {
                    currentOverride.put(trackGroups, override);
                }
            }
        }

        TrackSelectorImpl currentSelector = this.trackSelector;

        TrackSelectorImpl.SelectionParameters params = new TrackSelectorImpl.SelectionParameters(
                maxVideoWidth,
                maxVideoHeight,
                maxVideoFrameRate,
                maxVideoBitrate,
                minVideoWidth,
                minVideoHeight,
                minVideoFrameRate,
                minVideoBitrate,
                exceedVideoConstraintsIfNecessary,
                allowVideoMixedMimeTypeAdaptiveness,
                allowVideoNonSeamlessAdaptiveness,
                viewportWidth,
                viewportHeight,
                viewportOrientationMayChange,
                preferredAudioLanguage,
                maxAudioChannelCount,
                maxAudioBitrate,
                exceedAudioConstraintsIfNecessary,
                allowAudioMixedMimeTypeAdaptiveness,
                allowAudioMixedSampleRateAdaptiveness,
                allowAudioMixedChannelCountAdaptiveness,
                preferredTextLanguage,
                preferredTextRoleFlags,
                selectUndeterminedTextLanguage,
                disabledTextTrackSelectionFlags,
                forceLowestBitrate,
                forceHighestSupportedBitrate,
                exceedRendererCapabilitiesIfNecessary,
                tunnelingAudioSessionId,
                selectionOverrides,
                rendererDisabledFlags
        );
        // Re-selection is requested only when the new parameters differ from those they replaced.
        if (!currentSelector.parametersReference.getAndSet(params).equals(params)) {
            SelectorBase.InvalidationCallback listener = currentSelector.invalidationListener;
            if (listener != null) {
                // Ask the internal player to re-run track selection
                ((InternalPlayer) listener).handler.sendEmptyMessage(10);
            }
        }

        // Reached only after the parameters are applied, or when there is no text renderer at all.
        View subtitleView = this.exoSubtitleView;
        subtitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the position label and progress bar, and advances previewIndex. Runs only while
     * the player is playing; when paused, the last values stay on screen.
     */
    public final void updateProgress() {
        AbstractPlayer basePlayer = this.player;
        if (basePlayer != null) {
            Checks.checkNotNull(basePlayer);

            if (basePlayer.isPlaying()) {
                PlayerControls currentPlayer = this.player;
                Checks.checkNotNull(currentPlayer);
                long currentPosition = currentPlayer.getPosition();
                long seconds = currentPosition / 1000;
                String currentPositionText = DateUtils.formatElapsedTime(seconds);
                TextView textView = this.labelCurrentPosition;

                textView.setText(currentPositionText);
                ProgressBar progressBar = this.progressBar;

                currentPlayer = this.player;
                Checks.checkNotNull(currentPlayer);
                // Percent played. For example, 45,000 ms of 180,000 ms sets the bar to 25.
                progressBar.setProgress((int) ((double) currentPosition / currentPlayer.getDuration() * 100));

                // A seek preview image exists for every ten seconds
                if (seconds % 10L == 0L && seconds > this.lastPositionSecond) {
                    // At 30 s, previewIndex becomes 3. lastPositionSecond keeps the ten 100 ms
                    // ticks within that second from repeating this, and a seek backwards never
                    // lowers previewIndex.
                    this.previewIndex = (int) (seconds / 10);
                    this.lastPositionSecond = seconds;
                }
            }
        }
    }

    @Override
    public final void c0() {
        T = true;
        Handler handler = this.handler;
        // Callbacks are removed one at a time because other messages on this main-looper handler
        // must survive.
        handler.removeCallbacks(this.progressUpdater);
        Handler mainHandler = this.handler;
        mainHandler.removeCallbacks(this.hideControlsRunner);
        mainHandler = this.handler;
        mainHandler.removeCallbacks(this.userRefreshRunner);
        PlayerControls player = this.player;
        if (player != null) {
            // Releases the player and its helpers
            player.verifyApplicationThread();
            player.noisyAudioManager.disable();

            StreamVolumeController stream = player.streamVolumeManager;
            StreamVolumeController.VolumeReceiver receiver = stream.receiver;
            if (receiver != null) {
                try {
                    stream.applicationContext.unregisterReceiver(receiver);
                } catch (RuntimeException exception) {
                    PlaybackAssertions.logWarning("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }

                stream.receiver = null;
            }

            player.wakeLockManager.getClass();
            player.wifiLockManager.getClass();
            AudioFocusController audioFocusController = player.audioFocusManager;
            audioFocusController.playerControl = null;
            audioFocusController.abandonAudioFocus();
            PlayerImpl impl = player.playerImpl;
            impl.getClass();
            StringBuilder releaseSb = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(impl))).append(" [ExoPlayerLib/2.12.2] [")
                    .append(PlaybackUtil.DEVICE_DEBUG_INFO).append("] [");
            String defaultUserAgent = LibraryInfo.defaultUserAgent;
            String registeredModules;
            synchronized (LibraryInfo.class) {
                registeredModules = LibraryInfo.registeredModules;
            }
            Log.i("ExoPlayerImpl", releaseSb.append(registeredModules).append("]").toString());
            // When the internal player reports that release failed, listeners are notified instead
            // of an exception being thrown.
            if (!impl.internalPlayer.release()) {
                impl.notifyListeners(new DispatchCallback(13));
            }

            impl.playbackInfoUpdateHandler.removeCallbacksAndMessages(null);
            PlaybackAnalytics analytics = impl.analyticsCollector;
            if (analytics != null) {
                impl.bandwidthMeter.removeEventListener(analytics);
            }

            // The stored info is set to idle with no buffered range, so any later read reports an
            // idle player with nothing buffered.
            PlaybackSnapshot idleInfo = impl.playbackInfo.copyWithPlaybackState(1);
            impl.playbackInfo = idleInfo;
            PlaybackSnapshot loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            impl.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            impl.playbackInfo.totalBufferedDurationUs = 0L;
            player.removeSurfaceCallbacks();
            Surface surface = player.surface;
            if (surface != null) {
                // The surface is released only when the player owns it. A view-supplied surface is
                // just dropped.
                if (player.ownsSurface) {
                    surface.release();
                }

                player.surface = null;
            }

            player.currentCues = Collections.emptyList();
        }
    }

    @Override
    public final void h0() {
        // Pauses and stops the progress and hide loops only when playing. The login-history
        // refresh is always cancelled.
        T = true;
        AbstractPlayer basePlayer = this.player;
        if (basePlayer != null) {
            Checks.checkNotNull(basePlayer);
            if (basePlayer.isPlaying()) {
                PlayerControls player = this.player;
                Checks.checkNotNull(player);
                player.setPlayWhenReady(false);
                Handler handler = this.handler;
                handler.removeCallbacks(this.progressUpdater);
                handler = this.handler;
                handler.removeCallbacks(this.hideControlsRunner);
            }
        }

        Handler mainHandler = this.handler;
        mainHandler.removeCallbacks(this.userRefreshRunner);
    }

    @Override
    public final void j0() {
        // Resumes only when not already playing and not finishing, and restarts the progress and
        // hide loops. The login-history refresh is always restarted.
        T = true;
        AbstractPlayer basePlayer = this.player;
        if (basePlayer != null) {
            Checks.checkNotNull(basePlayer);
            if (!basePlayer.isPlaying() && !this.isFinishing) {
                PlayerControls player = this.player;
                Checks.checkNotNull(player);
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
        mainHandler.post(this.userRefreshRunner);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData playerInit = getPlayerViewModel().isPlayingLive;
        m0_2 lifecycleOwner = this.S();
        PlaybackInitListener initListener = new PlaybackInitListener(this);
        playerInit.observe(lifecycleOwner, new SwitchObserver(4, initListener));

        LiveData controlsVisibility = getPlayerViewModel().showControlsLive;
        lifecycleOwner = this.S();
        MovieDataHandler controlsHandler = new MovieDataHandler(this);
        controlsVisibility.observe(lifecycleOwner, new SwitchObserver(5, controlsHandler));

        LiveData seekPreview = getPlayerViewModel().seekPreviewLive;
        lifecycleOwner = this.S();
        SeekPreviewListener seekListener = new SeekPreviewListener(this);
        seekPreview.observe(lifecycleOwner, new SwitchObserver(6, seekListener));

        LiveData previewVisibility = getPlayerViewModel().seekVisibility;
        lifecycleOwner = this.S();
        PreviewVisibilityListener previewListener = new PreviewVisibilityListener(this);
        previewVisibility.observe(lifecycleOwner, new SwitchObserver(7, previewListener));

        LiveData seekProgress = getPlayerViewModel().progressLive;
        lifecycleOwner = this.S();
        SeekProgressListener progressListener = new SeekProgressListener(this);
        seekProgress.observe(lifecycleOwner, new SwitchObserver(8, progressListener));

        LiveData subSelection = getPlayerViewModel().subtitleLive;
        lifecycleOwner = this.S();
        SubtitleSelectListener subtitleListener = new SubtitleSelectListener(this);
        subSelection.observe(lifecycleOwner, new SwitchObserver(9, subtitleListener));

        LiveData loginHistory = getUserViewModel().loginHistoryResult;
        lifecycleOwner = this.S();
        LoginHistoryListener loginHistoryListener = new LoginHistoryListener(this);
        loginHistory.observe(lifecycleOwner, new SwitchObserver(10, loginHistoryListener));

        LiveData loginError = getUserViewModel().loginHistoryError;
        lifecycleOwner = this.S();
        LoginHistoryErrorListener errorListener = LoginHistoryErrorListener.INSTANCE;
        loginError.observe(lifecycleOwner, new SwitchObserver(11, errorListener));

        LiveData logoutHistory = this.getUserViewModel().logoutHistoryResult;
        lifecycleOwner = this.S();
        LogoutHistoryListener logoutListener = new LogoutHistoryListener(this);
        logoutHistory.observe(lifecycleOwner, new SwitchObserver(12, logoutListener));

        LiveData logoutError = this.getUserViewModel().logoutHistoryError;
        lifecycleOwner = this.S();
        FragmentCallbackLambda callback = new FragmentCallbackLambda(this);
        logoutError.observe(lifecycleOwner, new SwitchObserver(13, callback));

        kotlinx.coroutines.internal.e.w_2 = "PLAYER_FRAGMENT_FEATURE";
        // All three runnables and the ready-state handler post through this handler.
        this.handler = new Handler(Looper.getMainLooper());

        View playerView = view.findViewById(R.id.exoplayer_view);
        this.exoPlayerView = (PlayerView) playerView;

        View subtitleView = view.findViewById(R.id.exo_subtitle_view);
        this.exoSubtitleView = (SubtitleView) subtitleView;
        this.exoSubtitleView.setStyle(new CaptionStyle(-1, 0, 0, 2, -16777216, null));

        View backButton = view.findViewById(R.id.button_back);
        this.buttonBack = (ImageView) backButton;
        this.buttonBack.setOnClickListener(new PlayerClickListener(this, 0));

        View playPauseButton = view.findViewById(R.id.button_play_pause);
        ImageView playPauseImage = (ImageView) playPauseButton;
        this.buttonPlayPause = playPauseImage;
        playPauseImage.setOnClickListener(new ActionClickListener(this, 3, playPauseImage));
        playPauseImage.setOnFocusChangeListener(new FocusTintListener(playPauseImage, this, 0));

        View ccImage = view.findViewById(R.id.button_closed_caption);
        ImageView closedCaptionButton = (ImageView) ccImage;
        this.buttonClosedCaption = closedCaptionButton;
        closedCaptionButton.setOnFocusChangeListener(new FocusTintListener(closedCaptionButton, this, 1));
        closedCaptionButton.setOnClickListener(new PlayerClickListener(this, 1));

        View settingsImage = view.findViewById(R.id.button_settings);
        ImageView settingsButton = (ImageView) settingsImage;
        this.buttonSettings = settingsButton;
        settingsButton.setOnFocusChangeListener(new FocusTintListener(settingsButton, this, 2));

        View movieTitle = view.findViewById(R.id.label_movie_title);
        this.labelMovieTitle = (TextView) movieTitle;

        View contentNote = view.findViewById(R.id.label_movie_episode_title);
        this.labelMovieEpisodeTitle = (TextView) contentNote;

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

        LiveData dimLiveData = getPlayerViewModel().dimLive;
        lifecycleOwner = this.S();
        PlayerKeyHandler dimHandler = new PlayerKeyHandler(this);
        dimLiveData.observe(lifecycleOwner, new SwitchObserver(14, dimHandler));

        Handler confirmHandler = this.handler;
        Runnable confirmRunnable = this.userRefreshRunner;
        // Starts the login-history refresh straight away; after that it repeats every 300,000 ms,
        // which is five minutes.
        confirmHandler.post(confirmRunnable);
    }

    @Override
    public final void onCues(List<CueItem> cues) {
        if (!Checks.areEqual(this.subtitleMode, "disable")) {
            SubtitleView subtitleView = this.exoSubtitleView;
            subtitleView.setCues(cues);
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Context context = v0();
        boolean expected = true;
        AppUtilsKt.showToast(context, "This episode is unable to play, please report to the admin for further information", true);
        Logger.debug("onPlayerError: " + error);
        int errorType = error.type;
        // Type 0 errors carry an IOException cause, and HTTP failures among them are logged
        // separately.
        if (errorType == 0) {
            PlaybackAssertions.checkState(errorType != 0 ? false : expected);
            Throwable cause = error.sourceCause;
            cause.getClass();
            IOException sourceException = (IOException) cause;

            if (sourceException instanceof HttpSourceException) {
                HttpSourceException httpException = (HttpSourceException) sourceException;
                Logger.debug("onPlayerError: " + httpException);
                boolean invalidResponse = httpException instanceof InvalidResponseException;
            }
        }

        // finishWithContinueWatching needs a non-null player, so this path assumes the player
        // exists when an error arrives.
        CrashReporter.getInstance().record(error);
        finishWithContinueWatching();
    }

    /**
     * Slides the bottom bar in or out.
     */
    public final void animateBottomControls(boolean visible) {
        ViewGroup wrapper = this.controlBottomContainerWrapper;
        int animationRes;
        if (visible) {
            animationRes = R.anim.slide_up_from_bottom;
        } else {
            animationRes = R.anim.slide_down_from_bottom;
        }

        Animation animation = AnimationUtils.loadAnimation(this.v0(), animationRes);
        wrapper.startAnimation(animation);

        if (visible) {
            wrapper = this.controlBottomContainerWrapper;
            wrapper.setVisibility(View.VISIBLE);
        } else {
            wrapper = this.controlBottomContainerWrapper;
            wrapper.setVisibility(View.GONE);

            // Hiding the bottom bar always shows play/pause again, undoing the hide in
            // showSeekPreview.
            this.buttonPlayPause.setVisibility(View.VISIBLE);
        }
    }

    public final void animateTopControls(boolean visible) {
        ViewGroup wrapper;
        // While finishing, the top bar changes visibility without animating.
        if (!this.isFinishing) {
            wrapper = this.controlTopContainerWrapper;
            int animationRes;
            if (visible) {
                animationRes = R.anim.slide_down_from_top;
            } else {
                animationRes = R.anim.slide_up_from_top;
            }

            Animation animation = AnimationUtils.loadAnimation(this.v0(), animationRes);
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
    public final void onTracksChanged(TrackGroupList trackGroups, TrackSelections trackSelections) {
    }

    /**
     * Fades the dim layer. beginDelayedTransition must run before the visibility change, or the
     * change would not animate.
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
            // INVISIBLE keeps the dim layer's layout space, so the views around it don't shift.
            visibility = View.INVISIBLE;
        }

        background.setVisibility(visibility);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    public final DeviceViewModel getUserViewModel() {
        return (DeviceViewModel) this.userViewModel.getValue();
    }

    @Override
    public final void onSeekProcessed() {
    }

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModel.getValue();
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    /**
     * Sets controlsIdle and runs the hide runner at once. That first run sees idle and keeps the
     * controls; the next run, 5 s later, hides them unless this method is called again first.
     */
    public final void restartControlsHideTimer() {
        Handler mainHandler = this.handler;
        Runnable hideRunnable = this.hideControlsRunner;
        mainHandler.removeCallbacks(hideRunnable);
        this.controlsIdle = true;

        Handler postHandler = this.handler;
        // Reposting after the removal leaves a single chain of the hide runner.
        postHandler.post(hideRunnable);
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public final void a0(Bundle savedInstanceState) {
        super.a0(savedInstanceState);

        ComponentActivity activity = this.L();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.x;
            if (dispatcher != null) {
                dispatcher.addCallback(this, new BackPressCallback());
            }
        }
    }

    @Override
    public final void onPlayerStateBroadcast() {
    }

    @Override
    public final void onLoadingBuffer() {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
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
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    @Override
    public final void onTimelineChanged(PlaybackTimeline timeline, int reason) {
        LogTree.dispatchTimelineChanged(this, timeline, reason);
    }

    /**
     * Fade(1) fades in and Fade(2) fades out. subtitleMode starts at "disable", so cues stay
     * hidden until a mode is chosen.
     */
    public PlayerMainFragment() {
        Slide fadeDown = new Slide();
        Slide slideUp = new Slide();
        this.seekPreviews = new ArrayList<>();

        this.fadeIn = new Fade(1);
        this.fadeOut = new Fade(2);
        this.subtitleMode = "disable";
        this.resumeEnabled = true;

        fadeDown.setSlideEdge(48);
        slideUp.setSlideEdge(80);

        // Repeats every 100 ms until the callback is removed from the handler.
        this.progressUpdater = new Runnable() {
            @Override
            public final void run() {
                PlayerMainFragment fragment = PlayerMainFragment.this;
                fragment.updateProgress();
                Handler handler = fragment.handler;
                // The next update is always posted, even when the player is null or paused.
                handler.postDelayed(this, 100L);
            }
        };

        // Every 5 s it reports the watch position while playing, then hides the controls when they
        // have been left alone since the previous run.
        this.hideControlsRunner = new Runnable() {
            @Override
            public final void run() {
                Logger.debug("run: hideControlInterval");
                int unusedIndex = PlayerMainFragment.defaultIndex;
                PlayerMainFragment fragment = PlayerMainFragment.this;
                fragment.getClass();
                Integer seasonId = null;

                try {
                    // Reports the watch position while playing
                    AbstractPlayer basePlayer = fragment.player;
                    if (basePlayer != null && basePlayer.isPlaying()) {
                        PlayerViewModel playerViewModel = fragment.getPlayerViewModel();
                        Context context = fragment.v0();
                        Movie movie = fragment.movieInfo;
                        int movieId = movie.getId();
                        movie = fragment.movieInfo;
                        int movieType = movie.getType();
                        Episode movieEpisode = fragment.episode;
                        int episodeId = movieEpisode.getEpisodeId();
                        movie = fragment.movieInfo;
                        Integer eNumber;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            eNumber = movieEpisode.getNumber();
                        } else {
                            eNumber = null;
                        }

                        movie = fragment.movieInfo;
                        Integer eSeason;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            eSeason = movieEpisode.getSeasonNumber();
                        } else {
                            eSeason = null;
                        }

                        movie = fragment.movieInfo;
                        if (movie.getType() == 2) {
                            movieEpisode = fragment.episode;
                            seasonId = movieEpisode.getSeasonId();
                        }

                        Profile currentProfile = kotlinx.coroutines.sync.e.O;
                        Checks.checkNotNull(currentProfile);
                        int profileId = currentProfile.getId();
                        PlayerControls player = fragment.player;
                        Checks.checkNotNull(player);
                        long position1 = player.getPosition();
                        long thousand = 1000;
                        long seconds = position1 / thousand;
                        player = fragment.player;
                        Checks.checkNotNull(player);
                        double position = player.getPosition();
                        player = fragment.player;
                        Checks.checkNotNull(player);
                        // For example, 95,400 ms of 190,800 ms sends 95 s and 50 percent.
                        long percentage = (long) (position / player.getDuration() * 100);
                        Integer boxedEpisodeId = episodeId;

                        playerViewModel.getClass();
                        kotlinx.coroutines.sync.e.B(ViewModelUtils.getViewModelScope(playerViewModel), null,
                                new ContinueWatchingCoroutine(playerViewModel, "set", profileId, movieId, movieType, seasonId, boxedEpisodeId, eSeason, eNumber, seconds, percentage, 1,
                                        context, null), 3);
                        StringBuilder message = new StringBuilder("updateContinueWatching at ");
                        PlayerControls logPlayer = fragment.player;
                        Checks.checkNotNull(logPlayer);
                        Logger.debug(message.append(logPlayer.getPosition() / thousand).toString());
                    }
                } catch (Exception exception) {
                    // Any failure while building the report is logged, so the hide and reschedule
                    // steps below still run.
                    LogTree.logError(LogTree.format("updateContinueWatching: ", exception), new Object[0], exception);
                }

                // controlsIdle is true only right after restartControlsHideTimer. A run with no
                // interaction since the previous one hides the controls.
                if (!fragment.controlsIdle) {
                    fragment.setControlsVisible(false);
                }

                fragment.controlsIdle = false;
                Handler handler = fragment.handler;
                // Always reschedules, so the loop ends only when the callback is removed from the
                // handler.
                handler.postDelayed(this, 5000L);
            }
        };

        // Requests the current user's login history. currentUser must be non-null or checkNotNull
        // throws.
        this.userRefreshRunner = new Runnable() {
            @Override
            public final void run() {
                PlayerMainFragment fragment = PlayerMainFragment.this;
                Context context = fragment.L();

                // With no context the request is skipped, but the runner still reschedules itself.
                if (context != null) {
                    DeviceViewModel deviceViewModel = fragment.getUserViewModel();
                    ContentResolver contentResolver = context.getContentResolver();

                    User currentUser = ViewModelUtils.currentUser;
                    Checks.checkNotNull(currentUser);

                    int userId = currentUser.getId();
                    deviceViewModel.getClass();

                    kotlinx.coroutines.sync.e.B(ViewModelUtils.getViewModelScope(deviceViewModel), null, new LoginHistoryCoroutine(deviceViewModel, contentResolver, userId, null), 3);
                }

                Handler handler = fragment.handler;
                // Repeats every 300,000 ms, which is five minutes.
                handler.postDelayed(this, 300000L);
            }
        };
    }
}
