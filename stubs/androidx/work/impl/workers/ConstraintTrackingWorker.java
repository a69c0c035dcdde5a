// Stand-in for androidx.work's ConstraintTrackingWorker (outside code): the fields this project
// reads (ababb the lock, ababc constraints unmet, abaee the worker's future).
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object ababb = new Object();
    public volatile boolean ababc;
    public final SettableFuture<ListenableWorker.aaaad_2> abaee = new SettableFuture<>();
}
