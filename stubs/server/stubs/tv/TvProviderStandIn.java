/*
 * Keeps channel and preview-program rows in memory, numbering both from one shared id counter.
 */
package stubs.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for the TV home screen's provider (authority android.media.tv, the host's, not the app's): keeps the
 * channels and preview programs in memory, with only what channel.ChannelPublisher calls. Under Robolectric:
 * {@code Robolectric.setupContentProvider(TvProviderStandIn.class, TvContract.AUTHORITY)}.
 */
public final class TvProviderStandIn extends ContentProvider {

    public final List<ContentValues> channels = new ArrayList<>();
    public final List<ContentValues> programs = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A row of content://android.media.tv/channel or .../preview_program; returns its uri with the new id. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(BaseColumns._ID, nextId++);
        (uri.getPathSegments().get(0).equals("channel") ? channels : programs).add(row);
        return ContentUris.withAppendedId(uri, row.getAsLong(BaseColumns._ID));
    }

    /** The channel of content://android.media.tv/channel/<id> (its id and display name). */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores projection, selection and sort order and returns only id and display name,
        // unlike the platform's TV provider.
        long id = ContentUris.parseId(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, TvContract.Channels.COLUMN_DISPLAY_NAME});
        for (ContentValues c : channels) {
            if (c.getAsLong(BaseColumns._ID) == id) cursor.addRow(new Object[]{id, c.get(TvContract.Channels.COLUMN_DISPLAY_NAME)});
        }
        return cursor;
    }

    /** Deletes the programs of content://android.media.tv/preview_program?channel=<id>. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long channel = Long.parseLong(uri.getQueryParameter(TvContract.PARAM_CHANNEL));
        int before = programs.size();
        programs.removeIf(p -> p.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel);
        return before - programs.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The platform's TV provider updates rows; this stub always throws.
        throw new UnsupportedOperationException("not called by the app");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
