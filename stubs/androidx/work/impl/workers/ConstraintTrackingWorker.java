// Stand-in for androidx.work's ConstraintTrackingWorker (outside code): the fields this project
// reads (its lock, whether constraints are unmet, the worker's future).
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

/**
 * Extends nothing here; the library's class extends ListenableWorker.
 */
public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = new SettableFuture<>();
}
