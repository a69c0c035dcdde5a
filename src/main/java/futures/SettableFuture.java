/*
 * Future that is completed from outside: set stores a value, setException stores a Failure and
 * setFuture links it to another ListenableFuture. Each attempt compares-and-sets value from null,
 * so only the first completion wins and later calls return false. The winning call runs
 * complete(this).
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableFuture<V> extends AbstractFuture<V> {
    public final boolean setException(Throwable throwable) {
        AbstractFuture.Failure failure = new AbstractFuture.Failure(Objects.requireNonNull(throwable));
        if (ATOMIC_HELPER.casValue(this, null, failure)) {
            complete(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        // getClass() throws NullPointerException for a null argument before any state changes.
        listenableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            // An input that has already finished is copied at once, with no listener.
            if (listenableFuture.isDone()) {
                Object futureValue = AbstractFuture.getFutureValue(listenableFuture);
                if (!ATOMIC_HELPER.casValue(this, null, futureValue)) {
                    return false;
                }
                complete(this);
                return true;
            }
            // Otherwise a SetFuture placeholder takes the value slot, so other setters fail, and
            // the placeholder is registered as a listener on the input.
            AbstractFuture.SetFuture setFutureTask = new AbstractFuture.SetFuture<>(this, listenableFuture);
            if (ATOMIC_HELPER.casValue(this, null, setFutureTask)) {
                try {
                    listenableFuture.addListener(setFutureTask, DirectExecutor.INSTANCE);
                } catch (Throwable th) {
                    AbstractFuture.Failure failure;
                    try {
                        failure = new AbstractFuture.Failure(th);
                    } catch (Throwable unused) {
                        failure = AbstractFuture.Failure.FALLBACK_INSTANCE;
                    }
                    // The Failure replaces the placeholder only if the placeholder is still there.
                    if (ATOMIC_HELPER.casValue(this, setFutureTask, failure)) {
                        complete(this);
                    }
                }
                // Returns true even when addListener threw, because this call did claim the
                // future.
                return true;
            }
            obj = this.value;
        }
        // If this future was cancelled, the cancellation is passed to the input with the same
        // interrupt flag.
        if (obj instanceof AbstractFuture.Cancellation) {
            listenableFuture.cancel(((AbstractFuture.Cancellation) obj).wasInterrupted);
        }
        return false;
    }

    public final boolean set(V v) {
        // A null result is stored as the NULL sentinel
        Object stored = v == null ? AbstractFuture.NULL : v;
        if (ATOMIC_HELPER.casValue(this, null, stored)) {
            complete(this);
            return true;
        }
        return false;
    }
}
