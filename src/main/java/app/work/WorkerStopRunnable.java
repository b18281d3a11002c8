package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Sets a fixed result on the worker's future when the worker's flag is set, otherwise
 * forwards the given future to it.
 */
public final class WorkerStopRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final j9.a_2 completer;

    public WorkerStopRunnable(final ConstraintTrackingWorker worker, final j9.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // The flag read and the future update share one synchronized block on v, so w cannot
        // change between them for code holding the same lock.
        synchronized (this.worker.v) {
            if (this.worker.w) {
                final ConstraintTrackingWorker worker = this.worker;
                worker.getClass();
                worker.x.i(new ListenableWorker.a_2.b_2());
            }
            else {
                this.worker.x.k(this.completer);
            }
        }
    }
}
