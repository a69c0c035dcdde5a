package baced;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintResultRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture listenableFuture) {
        this.worker = constraintTrackingWorker;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker constraintTrackingWorker = this.worker;
        ListenableFuture listenableFuture = this.future;
        // Holding the worker's lock makes the flag check and the completion of the future one step.
        synchronized (constraintTrackingWorker.lock) {
            // Retry while constraints are unmet, otherwise forward the inner future
            if (constraintTrackingWorker.areConstraintsUnmet) {
                constraintTrackingWorker.getClass();
                constraintTrackingWorker.future.set(new ListenableWorker.Result.Retry());
            } else {
                constraintTrackingWorker.future.setFuture(listenableFuture);
            }
        }
    }
}
