/*
 * Turns loaded playback sources into a running player for PlayerMainFragment. It writes the
 * fragment's playableSource, subtitles, subtitleMode, seekPreviews, trackSelector and player
 * fields and posts the subtitle and preview lists to PlayerViewModel. Subtitles and previews are
 * optional steps: a failed subtitle result or a null preview path skips that step and setup goes
 * on. Player setup then needs subtitles to hold a list, from this result or an earlier one. Each
 * required fragment field that is missing ends the call with UninitializedPropertyAccessException
 * rather than a quiet return.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.common.AppUtilsKt;
import app.playback.PlaybackSourcesResult;
import app.playback.PlayerViewModel;
import app.text.StringUtils;

import com.symezo.project.premium.tv.data.model.PlayableSource;
import com.symezo.project.premium.tv.data.model.PlayableSourceAPIResponse;
import com.symezo.project.premium.tv.data.model.SeekPreview;
import com.symezo.project.premium.tv.data.model.StreamingUrl;
import com.symezo.project.premium.tv.data.model.Subtitle;
import com.symezo.project.premium.tv.data.model.SubtitleAPIResponse;
import com.symezo.project.premium.tv.ui.player.PlayerMainFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import app.network.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import logging.Logger;

/**
 * Handles loaded playback sources in order: stores the source, publishes subtitles, then seek
 * previews, then builds the player and binds it to exoPlayerView. Nothing happens unless sources
 * is non-null, sources.isSuccessful() is true and the status is 1.
 */
public final class PlaybackInitListener extends Lambda implements Function1 {
    public final PlayerMainFragment fragment;

    public PlaybackInitListener(PlayerMainFragment playerMainFragment) {
        super(1);
        this.fragment = playerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackSourcesResult result = (PlaybackSourcesResult) obj;
        ApiResult<PlayableSourceAPIResponse> apiResult = result.sources;
        // A null or failed sources result leaves every fragment field untouched and just returns
        // Unit.
        if (apiResult != null) {
            if (apiResult.isSuccessful()) {
                ApiResult<PlayableSourceAPIResponse> apiResult2 = result.sources;
                Intrinsics.checkNotNull(apiResult2);
                PlayableSourceAPIResponse playableSourceAPIResponse = (PlayableSourceAPIResponse) apiResult2.body;
                // A successful result must carry a body, or checkNotNull throws
                // NullPointerException. A body whose status is not 1 is ignored like a failure.
                Intrinsics.checkNotNull(playableSourceAPIResponse);
                if (playableSourceAPIResponse.getStatus() == 1) {
                    PlayerMainFragment playerMainFragment = this.fragment;
                    ApiResult<PlayableSourceAPIResponse> apiResult3 = result.sources;
                    Intrinsics.checkNotNull(apiResult3);
                    PlayableSourceAPIResponse playableSourceAPIResponse2 = (PlayableSourceAPIResponse) apiResult3.body;
                    Intrinsics.checkNotNull(playableSourceAPIResponse2);
                    // Replaces any source kept from an earlier result before it is checked for
                    // null.
                    playerMainFragment.playableSource = playableSourceAPIResponse2.getData();
                    StringBuilder sb = new StringBuilder("initListener: ");
                    PlayableSource playableSource = this.fragment.playableSource;
                    // A null source from getData skips everything below and ends in
                    // UninitializedPropertyAccessException.
                    if (playableSource != null) {
                        sb.append(playableSource);
                        Logger.info(sb.toString());
                        ApiResult<SubtitleAPIResponse> apiResult4 = result.subtitles;
                        // Subtitle failure is not fatal. A null or failed result, or a status
                        // other than 1, leaves subtitles as it was and goes on to the previews.
                        if (apiResult4 != null && apiResult4.isSuccessful()) {
                            ApiResult<SubtitleAPIResponse> apiResult5 = result.subtitles;
                            Intrinsics.checkNotNull(apiResult5);
                            SubtitleAPIResponse subtitleAPIResponse = (SubtitleAPIResponse) apiResult5.body;
                            Intrinsics.checkNotNull(subtitleAPIResponse);
                            if (subtitleAPIResponse.getStatus() == 1) {
                                PlayerMainFragment playerMainFragment2 = this.fragment;
                                ApiResult<SubtitleAPIResponse> apiResult6 = result.subtitles;
                                Intrinsics.checkNotNull(apiResult6);
                                SubtitleAPIResponse subtitleAPIResponse2 = (SubtitleAPIResponse) apiResult6.body;
                                Intrinsics.checkNotNull(subtitleAPIResponse2);
                                // Stored before the null check, so a null data list throws
                                // UninitializedPropertyAccessException below.
                                playerMainFragment2.subtitles = subtitleAPIResponse2.getData();
                                ArrayList<Subtitle> arrayList = this.fragment.subtitles;
                                if (arrayList != null) {
                                    // An empty list stays empty: no Disable entry is added,
                                    // subtitleMode keeps its value and nothing is posted to
                                    // settingList.
                                    if (arrayList.size() > 0) {
                                        // Reads the same prefs name and key that
                                        // SubtitleSelectListener writes. With nothing stored,
                                        // subtitleMode keeps its earlier value.
                                        String storedPreference = AppUtilsKt.getStoredPreference(this.fragment.requireActivity(), "DEFAULT_PLAYER_PREFS_NAME", "DEFAULT_SUBTITLE_PREFS_KEY");
                                        if (storedPreference != null) {
                                            this.fragment.subtitleMode = storedPreference;
                                        }
                                        ArrayList<Subtitle> arrayList2 = this.fragment.subtitles;
                                        if (arrayList2 != null) {
                                            // Inserting at index 0 makes this the first choice.
                                            // Its language code "disable" is the value
                                            // SubtitleSelectListener tests to hide subtitles.
                                            arrayList2.add(0, new Subtitle("https://media.example/sample.vtt", "Disable", "disable"));
                                            PlayerViewModel playerViewModel = this.fragment.getPlayerViewModel();
                                            ArrayList<Subtitle> arrayList3 = this.fragment.subtitles;
                                            if (arrayList3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("subtitles");
                                                throw null;
                                            } else if (playerViewModel != null) {
                                                // settingList receives the same list object, Disable
                                                // entry included, that player setup later passes to
                                                // prepareMediaSource.
                                                playerViewModel.settingList.postValue(arrayList3);
                                            } else {
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("subtitles");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("subtitles");
                                    throw null;
                                }
                            }
                        }
                        PlayableSource playableSource1 = this.fragment.playableSource;
                        if (playableSource1 != null) {
                            // Without a preview path only a warning is logged, and seekPreviews
                            // and seekPreviewsLoaded keep their earlier values.
                            if (playableSource1.getPreviewPath() != null) {
                                PlayerMainFragment playerMainFragment3 = this.fragment;
                                PlayableSource playableSource2 = playerMainFragment3.playableSource;
                                if (playableSource2 != null) {
                                    String previewPath = playableSource2.getPreviewPath();
                                    Intrinsics.checkNotNull(previewPath);
                                    PlayableSource playableSource3 = this.fragment.playableSource;
                                    if (playableSource3 != null) {
                                        Integer totalPreviewImages = playableSource3.getTotalPreviewImages();
                                        // A preview path with a null image count throws
                                        // NullPointerException here.
                                        Intrinsics.checkNotNull(totalPreviewImages);
                                        int previewCount = totalPreviewImages.intValue();
                                        ArrayList<SeekPreview> previews = new ArrayList<>();
                                        // A count of zero or less skips the loop and posts an
                                        // empty list.
                                        if (1 <= previewCount) {
                                            int i = 1;
                                            while (true) {
                                                // Preview file numbers are zero-padded to three digits
                                                String number;
                                                // Examples: i = 7 gives "007", i = 42 gives "042",
                                                // and from 100 up the number is used unpadded, so
                                                // 1234 gives "1234".
                                                if (1 <= i && i < 10) {
                                                    StringBuilder sb2 = new StringBuilder("00");
                                                    sb2.append(i);
                                                    number = sb2.toString();
                                                } else if (10 > i || i >= 100) {
                                                    number = String.valueOf(i);
                                                } else {
                                                    StringBuilder sb4 = new StringBuilder("0");
                                                    sb4.append(i);
                                                    number = sb4.toString();
                                                }
                                                // Previews are 10000 ms apart. For image 3 the name
                                                // "preview-003" goes through
                                                // StringUtils.withExtension with ".jpg", is appended
                                                // to previewPath after a slash and gets position
                                                // 30000. i * 10000 is int arithmetic and wraps once
                                                // i passes 214748.
                                                previews.add(new SeekPreview(i, previewPath + '/' + StringUtils.withExtension("preview-" + number, ".jpg"), i * 10000));
                                                // The loop runs previewCount times with ids 1 to
                                                // previewCount, so id n sits at list index n - 1.
                                                // PreviewVisibilityListener uses that mapping.
                                                if (i == previewCount) {
                                                    break;
                                                }
                                                i++;
                                            }
                                        }
                                        // The whole list is replaced on each run that has a
                                        // preview path.
                                        playerMainFragment3.seekPreviews = previews;
                                        PlayerViewModel playerViewModel2 = this.fragment.getPlayerViewModel();
                                        ArrayList<SeekPreview> loadedPreviews = this.fragment.seekPreviews;
                                        if (playerViewModel2 != null) {
                                            Intrinsics.checkNotNullParameter(loadedPreviews, "list");
                                            playerViewModel2.seekPreviewsLoaded.postValue(loadedPreviews);
                                        } else {
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("playableSource");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("playableSource");
                                    throw null;
                                }
                            } else {
                                Logger.warn("Preview path is null");
                            }
                            PlayerMainFragment playerMainFragment4 = this.fragment;
                            PlayableSource playableSource4 = playerMainFragment4.playableSource;
                            if (playableSource4 != null) {
                                // Only the URL at index 0 of the streaming URLs is played.
                                String url = ((StreamingUrl) playableSource4.getStreamingUrls().get(0)).getUrl();
                                ArrayList<Subtitle> arrayList6 = this.fragment.subtitles;
                                // When no run has ever stored a subtitle list, setup stops here
                                // with UninitializedPropertyAccessException before any player is
                                // built.
                                if (arrayList6 != null) {
                                    Context context = playerMainFragment4.requireContext();
                                    AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
                                    // A new selector and player are built on every successful run,
                                    // replacing the fragment's earlier trackSelector and player
                                    // values.
                                    playerMainFragment4.trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
                                    Context requireContext = playerMainFragment4.requireContext();
                                    DefaultTrackSelector trackSelector = playerMainFragment4.trackSelector;
                                    if (trackSelector != null) {
                                        // The selector is set on the builder, so it must exist
                                        // first. The fragment itself is registered as a player
                                        // listener.
                                        playerMainFragment4.player = new ExoPlayer.Builder(requireContext).setTrackSelector(trackSelector).build();
                                        ExoPlayer player = playerMainFragment4.player;
                                        player.addListener(playerMainFragment4);
                                        Uri parse = Uri.parse(url);
                                        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                                        // The subtitle list passed here includes the Disable entry
                                        // whenever one was inserted above.
                                        playerMainFragment4.prepareMediaSource(parse, arrayList6);
                                        ExoPlayer player2 = playerMainFragment4.player;
                                        if (player2 != null) {
                                            // Playback starts as soon as the player is ready, with
                                            // no user action needed.
                                            player2.setPlayWhenReady(true);
                                        }
                                        ExoPlayer player3 = playerMainFragment4.player;
                                        if (player3 != null) {
                                            player3.addListener(playerMainFragment4);
                                        }
                                        // exoPlayerView must be bound before sources arrive, or
                                        // this throws after the player is already built and set to
                                        // play.
                                        PlayerView playerView = playerMainFragment4.exoPlayerView;
                                        if (playerView != null) {
                                            playerView.setPlayer(playerMainFragment4.player);
                                            PlayerView playerView2 = playerMainFragment4.exoPlayerView;
                                            if (playerView2 != null) {
                                                View view = playerView2.getSubtitleView();
                                                if (view != null) {
                                                    // The view's own subtitle view is hidden. A null
                                                    // subtitle view is skipped and the call still
                                                    // returns normally.
                                                    view.setVisibility(View.GONE);
                                                    return Unit.INSTANCE;
                                                }
                                                return Unit.INSTANCE;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayerView");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayerView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("trackSelector");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("subtitles");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("playableSource");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("playableSource");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("playableSource");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
