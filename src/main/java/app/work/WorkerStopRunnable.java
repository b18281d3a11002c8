package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets a fixed result on the worker's future when the worker's flag is set, otherwise
 * forwards the given future to it.
 */
public final class WorkerStopRunnable implements Runnable {
    public final Object lock;
    public final AtomicBoolean constraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future;
    public final ListenableFuture<ListenableWorker.Result> completer;

    public WorkerStopRunnable(final Object lock, final AtomicBoolean constraintsUnmet,
            final SettableFuture<ListenableWorker.Result> future, final ListenableFuture<ListenableWorker.Result> completer) {
        this.lock = lock;
        this.constraintsUnmet = constraintsUnmet;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // The flag read and the future update share one synchronized block on lock, so the flag
        // cannot change between them for code holding the same lock.
        synchronized (this.lock) {
            if (this.constraintsUnmet.get()) {
                this.future.set(ListenableWorker.Result.retry());
            }
            else {
                this.future.setFuture(this.completer);
            }
        }
    }
}
