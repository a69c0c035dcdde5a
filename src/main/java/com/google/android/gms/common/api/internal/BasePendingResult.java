/*
 * Holds a result that completes once. setResult stores it under the lock and opens a one-shot
 * latch. It then either posts the result to a registered callback on the main looper or keeps it
 * for consumeResult, and in both cases it informs the status listeners. forceFailureUnlessReady
 * can complete the result early with a failure; after that, forcedFailure causes later results to
 * be released. CallbackHandler runs posted callbacks as message 1 and timeouts as message 2.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@KeepForSdk
@KeepName
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    public static final ThreadLocal<Boolean> transformRunning = new zaq();
    public R result;
    public Status status;
    public ResultCallback<? super R> resultCallback;
    public boolean forcedFailure;
    /**
     * Guards setResult, consumeResult and forceFailureUnlessReady, so a result is stored, forced
     * or consumed by one thread at a time.
     */
    public final Object lock = new Object();
    /**
     * Counts from one, so it opens on the first deliverResult only; isReady reads its count.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public final ArrayList<PendingResult.StatusListener> statusListeners = new ArrayList<>();
    public final AtomicReference<zadb> consumedCallback = new AtomicReference<>();
    /**
     * Volatile, so a read outside the lock sees a consume done under it.
     */
    public volatile boolean consumed;
    /**
     * Bound to the main looper, so posted callbacks run on the main thread whatever thread
     * delivered the result.
     */
    public final CallbackHandler<R> callbackHandler = new CallbackHandler<>(Looper.getMainLooper());
    @KeepName
    private zas mResultGuardian;

    @Deprecated
    public BasePendingResult() {
        new WeakReference<>(null);
    }

    /**
     * Does nothing for results that are not Releasable. A RuntimeException from release is only
     * logged, so the caller carries on.
     */
    public static void releaseIfReleasable(Result result) {
        if (!(result instanceof Releasable)) {
            return;
        }
        try {
            ((Releasable) result).release();
        } catch (RuntimeException e) {
            Log.w("BasePendingResult", "Unable to release ".concat(String.valueOf(result)), e);
        }
    }

    /**
     * Subclasses build the result that forceFailureUnlessReady and ApiMethodImpl.setFailedResult
     * store for a failing status.
     */
    @KeepForSdk
    public abstract R createFailedResult(Status status);

    @KeepForSdk
    public void setStatusAsResult(Status status) {
        // The cast is unchecked, so the status is stored as if it were an R.
        setResult((R) status);
    }

    @Deprecated
    @KeepForSdk
    public final void forceFailureUnlessReady(Status status) {
        // Does nothing if a result is already set. Otherwise it stores a result built from the
        // status and sets forcedFailure, so later results are released instead.
        synchronized (this.lock) {
            if (!isReady()) {
                setResult(createFailedResult(status));
                this.forcedFailure = true;
            }
        }
    }

    @KeepForSdk
    public final boolean isReady() {
        // Ready once the latch, which starts at one and is counted down only in deliverResult, reaches
        // zero.
        return this.latch.getCount() == 0;
    }

    @KeepForSdk
    public final void setResult(R result) {
        synchronized (this.lock) {
            // Once forcedFailure is set, late results are released rather than stored.
            if (this.forcedFailure) {
                releaseIfReleasable(result);
            } else {
                // Without a forced failure, a second setResult fails this check and throws instead
                // of overwriting the first result.
                Preconditions.checkState("Results have already been set", !isReady());
                Preconditions.checkState("Result has already been consumed", !this.consumed);
                deliverResult(result);
            }
        }
    }

    public final R consumeResult() {
        R result;
        synchronized (this.lock) {
            // Consuming clears the stored result and callback and sets consumed, so a second call
            // fails the first check.
            Preconditions.checkState("Result has already been consumed.", !this.consumed);
            Preconditions.checkState("Result is not ready.", isReady());
            result = this.result;
            this.result = null;
            this.resultCallback = null;
            this.consumed = true;
        }
        zadb callback = this.consumedCallback.getAndSet(null);
        if (callback != null) {
            callback.getClass();
            throw null;
        }
        // The result was read under the lock and must be non-null to be returned.
        Preconditions.checkNotNull(result);
        return result;
    }

    public final void deliverResult(final R result) {
        // Result and status are stored before the latch opens, so anyone who sees isReady() true
        // finds both set.
        this.result = result;
        this.status = result.getStatus();
        this.latch.countDown();
        // With no callback registered, the result stays stored for consumeResult and only the
        // status listeners hear of it.
        if (this.resultCallback == null) {
            if (this.result instanceof Releasable) {
                // Releasable results left waiting get an mResultGuardian that holds this pending
                // result.
                this.mResultGuardian = new zas(this);
            }
            final ArrayList<PendingResult.StatusListener> statusListeners = this.statusListeners;
            int size = statusListeners.size();
            for (int i = 0; i < size; i++) {
                statusListeners.get(i).onComplete(this.status);
            }
            // The list is cleared after the loop, so each listener is called once.
            statusListeners.clear();
            return;
        }
        // Cancels any pending message 2, which handleMessage turns into forceFailureUnlessReady(Status.RESULT_TIMEOUT).
        this.callbackHandler.removeMessages(2);
        CallbackHandler<R> handler = this.callbackHandler;
        final ResultCallback<? super R> resultCallback = this.resultCallback;
        // The result is consumed through consumeResult() and posted with the callback as message 1 to run
        // on the main looper.
        handler.sendMessage(handler.obtainMessage(1, new Pair(resultCallback, consumeResult())));
        final ArrayList<PendingResult.StatusListener> statusListeners2 = this.statusListeners;
        int size2 = statusListeners2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            statusListeners2.get(i2).onComplete(this.status);
        }
        statusListeners2.clear();
    }

    @VisibleForTesting
    public static class CallbackHandler<R extends Result> extends com.google.android.gms.internal.base.zaq {
        public CallbackHandler() {
            super(Looper.getMainLooper());
        }

        public CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Message 1 carries a callback and result pair; message 2 carries the pending result
            // that timed out.
            int what = msg.what;
            if (what == 1) {
                Pair pair = (Pair) msg.obj;
                ResultCallback resultCallback = (ResultCallback) pair.first;
                Result result = (Result) pair.second;
                try {
                    resultCallback.onResult(result);
                    return;
                } catch (RuntimeException e) {
                    // If the callback throws, the result is released first and the exception is
                    // then rethrown to the looper.
                    BasePendingResult.releaseIfReleasable(result);
                    throw e;
                }
            } else if (what != 2) {
                StringBuilder sb = new StringBuilder(45);
                sb.append("Don't know how to handle message: ");
                sb.append(what);
                // Unknown codes are logged with wtf and otherwise ignored.
                Log.wtf("BasePendingResult", sb.toString(), new Exception());
            } else {
                ((BasePendingResult) msg.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
            }
        }
    }
}
