/*
 * Bundles several unrelated callbacks into one class, where the `kind` fixed at construction picks
 * the branch each switch-based method runs. `apply` turns SQLite query results into byte arrays,
 * booleans, longs or row tuples, or throws an IllegalStateException that wraps a timeout cause.
 * Other methods score media codecs by name, send one DRM event to a dispatcher, and report either
 * a first rendered frame or a release timeout to a player listener. `isCommentOrMlltFrame` and the
 * two Leanback listener methods ignore `kind`; the click listener only logs its arguments.
 */
package app.movie2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.symezo.project.premium.tv.ui.main2.MainHomeLeanBackFragment;
import com.symezo.project.premium.tv.ui.search.MovieListFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;

import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class DispatchCallback implements OnItemViewSelectedListener, OnItemViewClickedListener {
    /**
     * Only this value drives the switches; any value that no case matches falls to that method's
     * default branch.
     */
    public final int kind;

    public DispatchCallback(final int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to the type the branch expects (Cursor, Throwable or SQLiteDatabase),
     * so passing the wrong type for a kind fails with ClassCastException; results come back boxed.
     */
    public final Object apply(final Object o) {
        switch (this.kind) {
            // This works in two passes: the first collects each row's column-0 blob and sums their
            // lengths, and the second copies them back to back into one array; for chunks of 3 and
            // 5 bytes the result has 8 bytes and the second chunk starts at offset 3, an empty
            // cursor yields a zero-length array, and every blob must be non-null because its
            // length is read.
            case 11: {
                final Cursor cursor = (Cursor) o;
                final ArrayList<byte[]> list = new ArrayList<byte[]>();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                final byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < list.size(); ++i) {
                    final byte[] chunk = list.get(i);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            }
            // Advances the cursor and reports whether it landed on a row.
            case 10: {
                return ((Cursor) o).moveToNext();
            }
            // Uses the row count and leaves the cursor position unchanged.
            case 9: {
                final Cursor cursor2 = (Cursor) o;
                return cursor2.getCount() > 0;
            }
            // Each row becomes Object[]{column 1 string, column 2 int, column 3 Base64-decoded
            // bytes or null}; column 0 is skipped, matching the column order of the query in kind
            // 4.
            case 8: {
                final Cursor cursor3 = (Cursor) o;
                final ArrayList<Object> list2 = new ArrayList<Object>();
                while (cursor3.moveToNext()) {
                    // A fresh array is allocated per row, so each tuple in the list is
                    // independent.
                    final Object[] builder = new Object[3];
                    builder[0] = cursor3.getString(1);
                    builder[1] = cursor3.getInt(2);
                    final String string = cursor3.getString(3);
                    byte[] extras;
                    if (string == null) {
                        extras = null;
                    }
                    else {
                        // Flag 0 is Base64.DEFAULT decoding.
                        extras = Base64.decode(string, 0);
                    }
                    builder[2] = extras;
                    list2.add(builder);
                }
                return list2;
            }
            // This kind never returns; the given Throwable becomes the cause.
            case 7: {
                final Throwable t = (Throwable)o;
                throw new IllegalStateException("Timed out while trying to acquire the lock.", t);
            }
            // Returns the first row's column 0 as a Long, or 0L when there is no row, unlike the
            // default branch, which returns null in that case.
            case 6: {
                final Cursor cursor4 = (Cursor) o;
                if (cursor4.moveToNext()) {
                    return cursor4.getLong(0);
                }
                return 0L;
            }

            case 5: {
                final Throwable t2 = (Throwable)o;
                throw new IllegalStateException("Timed out while trying to open db.", t2);
            }

            // Selects each transport context that has at least one matching event, once thanks to
            // DISTINCT, and hands the cursor to a new kind-8 instance to build the tuple list.
            case 4: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                return new DispatchCallback(8).apply(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]));
            }
            // Covers every kind not matched above, such as 0: yields the first row's column-0
            // long, or null for an empty cursor.
            default: {
                final Cursor cursor5 = (Cursor) o;
                Long value;
                if (cursor5.moveToNext()) {
                    value = cursor5.getLong(0);
                }
                else {
                    value = null;
                }
                return value;
            }
        }
    }

    /**
     * For example, "c2.android.aac.decoder" scores 1 under kind 28 but 0 under the default, which
     * only rewards the "OMX.google" prefix.
     */
    public final int scoreCodec(final Object o) {
        switch (this.kind) {
            case 28: {
                final MediaCodecInfo codecInfo = (MediaCodecInfo) o;
                final String name = codecInfo.name;
                // Software codecs score 1; the MTK raw audio decoder scores -1 before SDK 26.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? ((Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0) : 1;
            }
            default: {
                final MediaCodecInfo codecInfo = (MediaCodecInfo) o;
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    /**
     * Exactly one dispatcher call is made per invocation.
     */
    public final void dispatchDrmEvent(final DrmSessionEventListener.EventDispatcher dispatcher) {
        switch (this.kind) {
            // Every kind not listed, including 0, calls drmSessionAcquired().
            case 15: {
                dispatcher.drmKeysLoaded();
                return;
            }
            case 16: {
                dispatcher.drmKeysRestored();
                return;
            }
            case 17: {
                dispatcher.drmKeysRemoved();
                return;
            }
            case 18: {
                dispatcher.drmSessionReleased();
                return;
            }
            default: {
                dispatcher.drmSessionAcquired(DrmSession.STATE_OPENED);
                return;
            }
        }
    }

    /**
     * Independent of `kind`; with version 2 the fourth id is never compared, so any value passes
     * once the first three match.
     */
    public final boolean isCommentOrMlltFrame(final int version, final int id0, final int id1, final int id2, final int id3) {
        // Accepts "COMM" and "MLLT", or "COM" and "MLL" when the version is 2.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    @Override
    public final void onItemSelected(final Presenter.ViewHolder holder, final Object item, final RowPresenter.ViewHolder rowHolder, final Row selectedRow) {
        final Row row = selectedRow;
        final int initialPosition = MovieListFragment.initialPosition;
    }

    public final void ignoreException(final Exception ex) {
    }

    /**
     * Only logs: each of the four arguments goes to its own debug line under the same prefix.
     */
    @Override
    public final void onItemClicked(final Presenter.ViewHolder holder, final Object item, final RowPresenter.ViewHolder rowHolder, final Row row) {
        final int defaultRowIndex = MainHomeLeanBackFragment.DEFAULT_ROW_INDEX;
        Logger.debug("onCreate: setOnItemViewClickedListener: " + holder);
        Logger.debug("onCreate: setOnItemViewClickedListener: " + item);
        Logger.debug("onCreate: setOnItemViewClickedListener: " + rowHolder);
        Logger.debug("onCreate: setOnItemViewClickedListener: " + row);
    }

    public final void notifyListener(final Player.Listener listener) {
        switch (this.kind) {
            default: {
                listener.onRenderedFirstFrame();
                return;
            }
            case 13: {
                // Kind 13 reports the release timeout to the listener as an error; all other kinds
                // call onRenderedFirstFrame().
                final ExoPlaybackException error = ExoPlaybackException.createForUnexpected(new RuntimeException(new TimeoutException("Player release timed out.")), PlaybackException.ERROR_CODE_TIMEOUT);
                listener.onPlayerError(error);
                return;
            }
        }
    }
}
