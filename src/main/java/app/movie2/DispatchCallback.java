package app.movie2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.leanback.widget.f0_2;
import androidx.leanback.widget.g0_2;
import androidx.leanback.widget.n0_2;
import androidx.leanback.widget.o0_2;
import androidx.leanback.widget.t0_2;
import androidx.leanback.widget.w0_2;
import androidx.leanback.widget.z0_2;

import com.symezo.project.premium.tv.ui.main2.MainHomeLeanBackFragment;
import com.symezo.project.premium.tv.ui.search.MovieListFragment;

import d6.m_2;

import f5.h_2;

import f7.v_2;

import logging.Logger;

import i5.j_2;
import i5.s_2;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import p5.n;

import t5.h0_2;
import t5.l_2;

import y5.f_2;

/**
 * Serves several callback interfaces. The kind is fixed at construction and selects the branch,
 * and any kind a switch does not list takes its default.
 */
public final class DispatchCallback implements n0_2, o0_2, h_2, n.a_2, t5.d_2.b_2, f7.e, j6.h_2.a_2, m_2.f_2 {
    public final int kind;

    public DispatchCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Joins the column 0 blobs in row order. The first pass sums their lengths so only one
            // array is allocated: blobs of 3 and 5 bytes give 8 bytes, with the second copied at
            // offset 3. A cursor with no rows gives an empty array.
            case 11: {
                final Cursor cursor = (Cursor) o;
                final f5.b_2 dbLog11 = n.v;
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
            case 10: {
                // Advances the cursor and returns true while another row exists.
                return ((Cursor) o).moveToNext();
            }
            case 9: {
                final Cursor cursor2 = (Cursor) o;
                final f5.b_2 dbLog12 = n.v;
                // Counts rows without moving the cursor.
                return cursor2.getCount() > 0;
            }
            case 8: {
                final Cursor cursor3 = (Cursor) o;
                final f5.b_2 dbLog13 = n.v;
                final ArrayList<Object> list2 = new ArrayList<Object>();
                // Columns 1 to 3 are backend_name, priority and extras from the kind-4 query, and
                // _id is not read. A null extras stays null rather than being decoded.
                while (cursor3.moveToNext()) {
                    final j_2.a_2 builder = s_2.a();
                    builder.b(cursor3.getString(1));
                    builder.c(s5.a_2.b(cursor3.getInt(2)));
                    final String string = cursor3.getString(3);
                    byte[] extras;
                    if (string == null) {
                        extras = null;
                    }
                    else {
                        extras = Base64.decode(string, 0);
                    }
                    builder.b = extras;
                    list2.add(builder.a());
                }
                return list2;
            }
            case 7: {
                final Throwable t = (Throwable)o;
                final f5.b_2 dbLog14 = n.v;
                // The timeout is rethrown wrapped, so kinds 7 and 5 never return.
                throw new q5.a_2("Timed out while trying to acquire the lock.", t);
            }
            case 6: {
                final Cursor cursor4 = (Cursor) o;
                final f5.b_2 dbLog15 = n.v;
                // Returns the first row's column 0, or 0 when the cursor is empty.
                if (cursor4.moveToNext()) {
                    return cursor4.getLong(0);
                }
                return 0L;
            }

            case 5: {
                final Throwable t2 = (Throwable)o;
                final f5.b_2 dbLog16 = n.v;
                throw new q5.a_2("Timed out while trying to open db.", t2);
            }

            case 4: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                final f5.b_2 dbLog17 = n.v;
                // DISTINCT collapses the join to one row per context that has at least one event.
                // Each row is mapped by a kind-8 instance.
                return n.v(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchCallback(8));
            }
            default: {
                final Cursor cursor5 = (Cursor) o;
                final f5.b_2 dbLog18 = n.v;
                Long value;
                // Unlike kind 6, an empty cursor gives null, so a missing row can be told apart
                // from a stored 0.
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

    @Override
    public final int e(final Object o) {
        switch (this.kind) {
            case 28: {
                final d6.h_2 codecInfo = (d6.h_2) o;
                final Pattern pattern = m_2.a;
                final String name = codecInfo.a;
                // Software codecs score 1; the MTK raw audio decoder scores -1 before SDK 26.
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? ((v_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0) : 1;
            }
            // Only the OMX.google prefix scores here; c2.android names score 0, unlike in kind 28.
            default: {
                final d6.h_2 codecInfo = (d6.h_2) o;
                final Pattern pattern = m_2.a;
                return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public final void d(final f_2.a_2 dispatcher) {
        switch (this.kind) {
            // Every kind not listed, including 0, calls f().
            case 15: {
                dispatcher.d();
                return;
            }
            case 16: {
                dispatcher.b();
                return;
            }
            case 17: {
                dispatcher.a();
                return;
            }
            case 18: {
                dispatcher.c();
                return;
            }
            default: {
                dispatcher.f();
                return;
            }
        }
    }

    /**
     * The kind is not consulted, so every instance gives the same answer.
     */
    @Override
    public final boolean a(final int version, final int id0, final int id1, final int id2, final int id3) {
        // Accepts "COMM" and "MLLT", or "COM" and "MLL" when the version is 2.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    @Override
    public final void b(final t0_2.a_2 holder, final Object o, final z0_2.b_2 rowHolder, final Object o2) {
        final w0_2 row = (w0_2)o2;
        final int initialPosition = MovieListFragment.initialPosition;
    }

    @Override
    public final void c(final Exception ex) {
    }

    @Override
    public final void g(final t0_2.a_2 holder, final Object o, final g0_2.e e, final f0_2 row) {
        final int default_ROW_INDEX = MainHomeLeanBackFragment.DEFAULT_ROW_INDEX;
        Logger.log("onCreate: setOnItemViewClickedListener: " + holder);
        Logger.log("onCreate: setOnItemViewClickedListener: " + o);
        Logger.log("onCreate: setOnItemViewClickedListener: " + e);
        Logger.log("onCreate: setOnItemViewClickedListener: " + row);
    }

    @Override
    public final void h(final h0_2.a_2 listener) {
        switch (this.kind) {
            default: {
                listener.b();
                return;
            }
            case 13: {
                // Kind 13 reports the release timeout to the listener as an error; all other kinds
                // call b().
                final l_2 error = new l_2(5, new TimeoutException("Player release timed out."), null, -1, null, 4, 1);
                listener.x(error);
                return;
            }
        }
    }
}
