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
    public static final ThreadLocal<Boolean> ababb = new zaq();
    public R aacdc;
    public Status aadcc;
    public ResultCallback<? super R> aacca;
    public boolean aaeea;
    public final Object aaaad = new Object();
    public final CountDownLatch aabce = new CountDownLatch(1);
    public final ArrayList<PendingResult.StatusListener> aacba = new ArrayList<>();
    public final AtomicReference<zadb> aaccc = new AtomicReference<>();
    public volatile boolean aaedd;
    public final CallbackHandler<R> aaace = new CallbackHandler<>(Looper.getMainLooper());
    @KeepName
    private zas mResultGuardian;

    @Deprecated
    public BasePendingResult() {
        new WeakReference<>(null);
    }

    /**
     * Only Releasable results are released; a RuntimeException from release is logged and
     * swallowed.
     */
    public static void aadcc(Result result) {
        if (!(result instanceof Releasable)) {
            return;
        }
        try {
            ((Releasable) result).release();
        } catch (RuntimeException e) {
            Log.w("BasePendingResult", "Unable to release ".concat(String.valueOf(result)), e);
        }
    }

    @KeepForSdk
    public abstract R aaace(Status status);

    @KeepForSdk
    public void aaaad(Status status) {
        aacca((R) status);
    }

    @Deprecated
    @KeepForSdk
    public final void aabce(Status status) {
        // Does nothing if a result is already set. Otherwise it stores a result built from the
        // status and sets aaeea, so later results are released instead.
        synchronized (this.aaaad) {
            if (aacba()) {
            } else {
                aacca(aaace(status));
                this.aaeea = true;
            }
        }
    }

    @KeepForSdk
    public final boolean aacba() {
        // Ready once the latch, which starts at one and is counted down only in aacdc, reaches
        // zero.
        return this.aabce.getCount() == 0;
    }

    @KeepForSdk
    public final void aacca(R result) {
        synchronized (this.aaaad) {
            // Once aaeea is set, late results are released rather than stored.
            if (this.aaeea) {
                aadcc(result);
            } else {
                aacba();
                // Setting a second result, or setting one after consumption, fails these
                // preconditions.
                Preconditions.aaccc("Results have already been set", !aacba());
                Preconditions.aaccc("Result has already been consumed", !this.aaedd);
                aacdc(result);
            }
        }
    }

    public final R aaccc() {
        R result;
        synchronized (this.aaaad) {
            // Consuming clears the stored result and callback and sets aaedd, so a second call
            // fails the first check.
            Preconditions.aaccc("Result has already been consumed.", !this.aaedd);
            Preconditions.aaccc("Result is not ready.", aacba());
            result = this.aacdc;
            this.aacdc = null;
            this.aacca = null;
            this.aaedd = true;
        }
        zadb andSet = this.aaccc.getAndSet(null);
        if (andSet != null) {
            andSet.getClass();
            throw null;
        }
        Preconditions.aacba(result);
        return result;
    }

    public final void aacdc(final R result) {
        // Result and status are stored before the latch opens, so anyone who sees aacba() true
        // finds both set.
        this.aacdc = result;
        this.aadcc = result.abbad();
        this.aabce.countDown();
        // With no callback, status listeners are notified directly, and a Releasable result is
        // given a zas kept in mResultGuardian.
        if (this.aacca == null) {
            if (this.aacdc instanceof Releasable) {
                this.mResultGuardian = new zas(this);
            }
            final ArrayList<PendingResult.StatusListener> statusListeners = this.aacba;
            int size = statusListeners.size();
            for (int i = 0; i < size; i++) {
                statusListeners.get(i).aaaad(this.aadcc);
            }
            statusListeners.clear();
            return;
        }
        // Cancels any pending message 2, which handleMessage turns into aabce(Status.ababb).
        this.aaace.removeMessages(2);
        CallbackHandler<R> handler = this.aaace;
        final ResultCallback<? super R> resultCallback = this.aacca;
        // The result is consumed through aaccc() and posted with the callback as message 1 to run
        // on the main looper.
        handler.sendMessage(handler.obtainMessage(1, new Pair(resultCallback, aaccc())));
        final ArrayList<PendingResult.StatusListener> statusListeners2 = this.aacba;
        int size2 = statusListeners2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            statusListeners2.get(i2).aaaad(this.aadcc);
        }
        // Listeners hear the status once, then the list is cleared.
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
            int i = msg.what;
            if (i == 1) {
                Pair pair = (Pair) msg.obj;
                ResultCallback resultCallback = (ResultCallback) pair.first;
                Result result = (Result) pair.second;
                try {
                    resultCallback.aaaad(result);
                    return;
                } catch (RuntimeException e) {
                    // If the callback throws, the result is released before the exception is
                    // rethrown.
                    BasePendingResult.aadcc(result);
                    throw e;
                }
            } else if (i != 2) {
                // Unknown message codes are only logged through Log.wtf.
                StringBuilder sb = new StringBuilder(45);
                sb.append("Don't know how to handle message: ");
                sb.append(i);
                Exception exc = new Exception();
                Log.wtf("BasePendingResult", sb.toString(), exc);
            } else {
                ((BasePendingResult) msg.obj).aabce(Status.ababb);
            }
        }
    }
}
