/*
 * Keeps the whole state of the future in one volatile field, and the shown transitions change it
 * by compare-and-set, so of two racing completions only one takes effect. Listeners wait in a list
 * guarded by the future's monitor. complete() swaps that list for null, wakes blocked get()
 * callers and runs each listener through its executor. While mirroring another input, the future
 * holds a SetFuture until SetFuture.run copies the input's state across. A cancel wins over a
 * pending mirror and is passed on to the input.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future completed once through value: null while pending, a SetFuture while it mirrors a pending
 * input, then the result (NULL for a null result), a Failure or a Cancellation.
 */
public abstract class AbstractFuture<V> implements ListenableFuture<V> {
    /**
     * Sentinel for a null result, needed because null in value means pending; getDoneValue maps it
     * back to null.
     */
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    /**
     * Volatile so that isDone and getDoneValue see, without locking, a state written by another
     * thread; the field updater also requires it.
     */
    public volatile Object value;
    /**
     * Pairs of task and executor, run once on completion; null afterwards.
     */
    public ArrayList<Object[]> listeners = new ArrayList<>();

    public static final class AtomicHelper {
        /**
         * The updater finds the field by the name "value", so renaming or un-volatiling that field
         * makes AbstractFuture fail to initialise.
         */
        public final AtomicReferenceFieldUpdater<AbstractFuture, Object> updater =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value");

        /**
         * Succeeds only if value is still expect; a false return means another thread changed it
         * first, and callers treat that as losing the race.
         */
        public final boolean casValue(AbstractFuture<?> future, Object expect, Object update) {
            return updater.compareAndSet(future, expect, update);
        }
    }

    public static final class Failure {
        public static final Failure FALLBACK_INSTANCE = new Failure(new Throwable());
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static final class Cancellation {
        /**
         * getDoneValue ignores this flag and throws a plain CancellationException either way.
         */
        public final boolean wasInterrupted;

        public Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /**
     * Copies the input's result into the owner once the input is done, unless the owner was
     * completed otherwise in the meantime.
     */
    public static final class SetFuture<V> implements Runnable {
        public final AbstractFuture<V> owner;
        public final ListenableFuture<? extends V> future;

        public SetFuture(AbstractFuture<V> owner, ListenableFuture<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public final void run() {
            // The identity check skips work when the owner was cancelled or completed after this
            // mirror was installed. The compare-and-set repeats that check atomically, so a
            // concurrent cancel and this copy can't both win.
            if (owner.value == this && ATOMIC_HELPER.casValue(owner, this, getFutureValue(future))) {
                complete(owner);
            }
        }
    }

    /**
     * The value to store for a done input: its result, or its failure or cancellation.
     */
    public static Object getFutureValue(ListenableFuture<?> future) {
        // Another AbstractFuture's raw state is copied as it is, so its NULL, Failure or
        // Cancellation carries over without unwrapping.
        if (future instanceof AbstractFuture) {
            return ((AbstractFuture<?>) future).value;
        }
        // Checked before get(), so a cancelled input is recorded as a cancellation without
        // interruption and never reaches the blocking call.
        if (future.isCancelled()) {
            return new Cancellation(false);
        }
        try {
            Object result = future.get();
            // A null result becomes NULL so that the stored value isn't mistaken for pending.
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            // Only the cause is stored, so getDoneValue wraps it in exactly one
            // ExecutionException.
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (Throwable t) {
            // Any other throwable, an InterruptedException included, becomes a failure of this
            // future.
            return new Failure(t);
        }
    }

    /**
     * Wakes the waiting threads and runs each listener once.
     */
    public static void complete(AbstractFuture<?> future) {
        ArrayList<Object[]> toRun;
        // Taking the list and clearing it under the monitor pairs with addListener. A listener
        // added before this point is in toRun; one added after sees null and runs at once. So none
        // is lost and none runs twice.
        synchronized (future) {
            toRun = future.listeners;
            future.listeners = null;
            // Wakes threads parked in either get(); they re-check isDone in their loops.
            future.notifyAll();
        }
        // toRun is null when complete already ran for this future, so a second call runs nothing.
        if (toRun != null) {
            // Listeners run outside the monitor, so a slow or re-entrant listener doesn't hold it.
            for (Object[] listener : toRun) {
                execute((Runnable) listener[0], (Executor) listener[1]);
            }
        }
    }

    public static void execute(Runnable task, Executor executor) {
        try {
            // A RuntimeException from the executor, such as a rejection, is dropped so that the
            // remaining listeners still run.
            executor.execute(task);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // A non-null list means completion hasn't taken the listeners yet; otherwise the
            // listener is run right away through its executor.
            if (listeners != null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public final boolean isDone() {
        Object v = value;
        // A mirror of a still-pending input counts as not done, even though value is non-null.
        return v != null && !(v instanceof SetFuture);
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        // Only a pending or mirroring future can be cancelled. The compare-and-set against the
        // value just read fails if another completion slipped in, and then false is returned.
        if ((v == null || v instanceof SetFuture) && ATOMIC_HELPER.casValue(this, v, new Cancellation(mayInterruptIfRunning))) {
            complete(this);
            // The input is cancelled only after this future is complete, so the input's own
            // completion can't overwrite the cancellation: SetFuture.run finds that value is no
            // longer itself.
            if (v instanceof SetFuture) {
                ((SetFuture<?>) v).future.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop absorbs spurious wakeups; wait() releases the monitor so that complete()
            // can take it and notify.
            while (!isDone()) {
                wait();
            }
        }
        return getDoneValue();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup waits only for the time left. With a 2-second
        // timeout and a wakeup after 0.5 s, the next wait is about 1.5 s.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                // Checked before waiting, so a zero or negative timeout on an unfinished future
                // throws at once.
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return getDoneValue();
    }

    @SuppressWarnings("unchecked")
    public final V getDoneValue() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException();
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        // Any other object is the result, cast unchecked to V.
        return v == NULL ? null : (V) v;
    }
}
