/*
 * Publishes movies to a preview channel in the system TV provider. getChannelId reuses the saved
 * id while the provider still has that row. Otherwise it inserts a new channel, requests that it
 * be browsable and saves the new id. pushMovies takes that id, deletes the channel's programs and
 * inserts one program per movie. Both methods return early before API 26, where this channel
 * contract is absent.
 */
package channel;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;

import com.symezo.project.premium.tv.data.model.Movie;

import java.util.ArrayList;

import logging.Logger;

/**
 * The app's channel on the TV home screen (a preview channel of the system's TV provider). The
 * channel is created once and its id kept in the preferences; pushMovies replaces its programs.
 * Each program opens the movie through the deep link app://com.doubleeight.doublethree.tv?movieId=N.
 */
public final class ChannelPublisher {
    private static final String PREFS = "channel_shared_prefs";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String APP_LINK = "app://com.doubleeight.doublethree.tv";

    public final Context context;

    public ChannelPublisher(Context context) {
        this.context = context;
    }

    /**
     * The id of the app's channel, created when missing; -1 when the TV provider is unavailable
     * (before Android 8 or without a provider).
     */
    public long getChannelId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return -1;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // -1 is the default when nothing is stored. Only positive ids are checked against the
        // provider.
        long stored = prefs.getLong(KEY_CHANNEL_ID, -1);
        // A stored id whose row no longer exists falls through, so a new channel is created and
        // its id overwrites the old one.
        if (stored > 0 && channelExists(stored)) {
            return stored;
        }
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, "Trending");
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, APP_LINK);
        // A null uri means the provider did not create the row, and this is reported as -1.
        Uri uri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, values);
        if (uri == null) {
            return -1;
        }
        long channelId = ContentUris.parseId(uri);
        // Asks the system to show the channel on the home screen. The id is saved whatever the
        // outcome of that request.
        TvContract.requestChannelBrowsable(context, channelId);
        prefs.edit().putLong(KEY_CHANNEL_ID, channelId).apply();
        Logger.debug("getChannelId: created channel " + channelId);
        return channelId;
    }

    private boolean channelExists(long channelId) {
        // Any exception from the query counts as a missing channel. The cursor is closed by
        // try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(TvContract.buildChannelUri(channelId), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces the programs of the channel with the given movies, in their order.
     */
    public void pushMovies(long channelId, ArrayList<Movie> movies) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // All old programs are removed first, so an empty list leaves the channel with no
        // programs.
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null);
        // Weights count down from the list size. With three movies, the first gets 3, the second 2
        // and the last 1.
        int weight = movies.size();
        for (Movie movie : movies) {
            ContentValues values = new ContentValues();
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            // Type 2 is published as a TV series and every other type as a movie.
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, movie.getType() == 2
                    ? TvContract.PreviewPrograms.TYPE_TV_SERIES : TvContract.PreviewPrograms.TYPE_MOVIE);
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, movie.getTitle());
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, movie.getOverview());
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, movie.getPosterPath());
            // The movie id is stored as the provider-side key and is also put in the program's
            // deep-link query.
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, String.valueOf(movie.getId()));
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, APP_LINK + "?movieId=" + movie.getId());
            values.put(TvContract.PreviewPrograms.COLUMN_WEIGHT, weight--);
            resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values);
        }
        Logger.debug("pushMovies: " + movies.size() + " programs in channel " + channelId);
    }
}
