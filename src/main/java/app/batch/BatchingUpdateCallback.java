/*
 * Buffers list-update events into one pending range and forwards it to the wrapped callback only
 * when the next event can't be merged, a move arrives or flush is called. An insert merges with a
 * pending insert, a remove with a pending remove, and a change with a pending change carrying the
 * same payload object; any other event flushes the pending one first. The four batch fields are
 * the shared state, and TYPE_NONE means nothing is pending, so the last batch reaches downstream
 * only through an explicit flush.
 */
package app.batch;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Coalesces consecutive insert, remove and change events of the same kind
 * into a single event before passing them on to the downstream callback.
 */
public final class BatchingUpdateCallback implements ListUpdateCallback {

    private static final int TYPE_NONE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;
    private static final int TYPE_CHANGE = 3;

    public final ListUpdateCallback downstream;

    public int batchType = TYPE_NONE;
    public int batchStart = -1;
    public int batchCount = -1;
    public Object batchPayload = null;

    public BatchingUpdateCallback(ListUpdateCallback downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onInserted(int position, int count) {
        // Merges when the new insert starts inside the pending range or right after it. Example:
        // pending start 5 count 3, then an insert at 8 count 2 gives start 5 count 5.
        if (batchType == TYPE_ADD && position >= batchStart && position <= batchStart + batchCount) {
            batchCount += count;
            batchStart = Math.min(position, batchStart);
        } else {
            flush();
            batchStart = position;
            batchCount = count;
            batchType = TYPE_ADD;
        }
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the pending event ahead of the move downstream.
        flush();
        downstream.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Merges when the pending start lies in the removed span. Example: pending remove at 5
        // count 2, then a remove at 3 count 2 gives start 3 count 4.
        if (batchType == TYPE_REMOVE && batchStart >= position && batchStart <= position + count) {
            batchCount += count;
            batchStart = position;
        } else {
            flush();
            batchStart = position;
            batchCount = count;
            batchType = TYPE_REMOVE;
        }
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // Merge only overlapping or adjacent ranges that carry the same payload.
        if (batchType == TYPE_CHANGE
                && !(position > batchStart + batchCount
                || position + count < batchStart
                || batchPayload != payload)) {
            // Example: pending start 2 count 3 ends at 5, and a change at 5 count 2 touches it, so
            // start stays 2 and count becomes max(5, 7) - 2 = 5. Payloads are compared with != so
            // only the same object merges.
            int previousEnd = batchStart + batchCount;
            batchStart = Math.min(position, batchStart);
            batchCount = Math.max(previousEnd, position + count) - batchStart;
        } else {
            flush();
            batchStart = position;
            batchCount = count;
            batchPayload = payload;
            batchType = TYPE_CHANGE;
        }
    }

    /**
     * Sends the pending batched event, if any, to the downstream callback.
     */
    public final void flush() {
        final int type = batchType;
        if (type == TYPE_NONE) {
            return;
        }

        switch (type) {
            case TYPE_ADD:
                downstream.onInserted(batchStart, batchCount);
                break;
            case TYPE_REMOVE:
                downstream.onRemoved(batchStart, batchCount);
                break;
            case TYPE_CHANGE:
                downstream.onChanged(batchStart, batchCount, batchPayload);
                break;
        }

        batchPayload = null;
        batchType = TYPE_NONE;
    }
}
