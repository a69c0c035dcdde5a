/*
 * Exercises small library classes directly. It checks the one-shot completion of SettableFuture
 * and how setFuture makes it mirror another future. It also covers the result choice of
 * ConstraintResultRunnable, the serial ordering of MainThreadExecutor and the setup of
 * PiracyCheckerDialog. The helpers attach a counting listener that runs on DirectExecutor. They
 * read results with a one-second timeout, so a future that never completes fails the test instead
 * of hanging, and they unwrap ExecutionException to its cause.
 */
package com.ralreria.magicvip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import baced.ConstraintResultRunnable;
import bacec.MainThreadExecutor;
import com.github.javiersantos.piracychecker.PiracyCheckerDialog;
import com.google.common.util.concurrent.ListenableFuture;
import futures.DirectExecutor;
import futures.SettableFuture;
import registry.DialogRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    // Another kind of future: fails when run, takes no listeners.
    static final class Foreign extends FutureTask<String> implements ListenableFuture<String> {
        Foreign() {
            super(() -> { throw new IllegalStateException("broken"); });
        }

        public void addListener(Runnable listener, Executor executor) {
            throw new UnsupportedOperationException("no listeners");
        }
    }

    /**
     * The tests read the counter right after completion, which depends on DirectExecutor running
     * the listener inline.
     */
    static AtomicInteger listen(SettableFuture<?> future) {
        AtomicInteger runs = new AtomicInteger();
        future.addListener(runs::incrementAndGet, DirectExecutor.INSTANCE);
        return runs;
    }

    static <V> V get(SettableFuture<V> future) throws Exception {
        return future.get(1, TimeUnit.SECONDS);
    }

    static Throwable cause(SettableFuture<?> future) {
        return assertThrows(ExecutionException.class, () -> get(future)).getCause();
    }

    @Test
    public void settableFutureCompletesOnceAndRunsListenersOnce() throws Exception {
        SettableFuture<String> future = new SettableFuture<>(), failed = new SettableFuture<>();
        AtomicInteger runs = listen(future);
        assertTrue(future.set("a"));
        // Once set succeeds, every other way to complete returns false. Since || stops at the
        // first true, any single success fails the assertion.
        assertFalse(future.set("b") || future.setException(new Exception()) || future.setFuture(new SettableFuture<>()) || future.cancel(true));
        assertEquals("a", get(future));
        assertEquals(1, runs.get());
        // A listener added after completion runs at once, so the fresh counter already reads 1.
        assertEquals(1, listen(future).get());

        Exception boom = new Exception();
        assertTrue(failed.setException(boom));
        assertFalse(failed.set("a"));
        assertSame(boom, cause(failed));
        // setException rejects a null cause with NullPointerException instead of storing it.
        assertThrows(NullPointerException.class, () -> new SettableFuture<String>().setException(null));
    }

    @Test
    public void setFutureCopiesADoneInputAndWaitsForAPendingOne() throws Exception {
        SettableFuture<String> done = new SettableFuture<>(), copy = new SettableFuture<>(), failedCopy = new SettableFuture<>();
        // done holds null as its value, which checks that a null result is carried over and not
        // mistaken for pending.
        done.set(null);
        assertTrue(copy.setFuture(done));
        assertTrue(copy.isDone());
        assertNull(get(copy));
        Foreign foreign = new Foreign();
        // Running Foreign completes it with the IllegalStateException. Because it is done,
        // setFuture reads that outcome instead of calling addListener, which would throw, so the
        // copied cause has the message "broken".
        foreign.run();
        assertTrue(failedCopy.setFuture(foreign));
        assertEquals("broken", cause(failedCopy).getMessage());

        SettableFuture<String> input = new SettableFuture<>(), mirror = new SettableFuture<>();
        AtomicInteger runs = listen(mirror);
        // While input is pending, mirror is not done, refuses set and setException, and has not
        // run its listener. Setting input to "v" then completes mirror with "v" and runs the
        // listener exactly once.
        assertTrue(mirror.setFuture(input));
        assertFalse(mirror.isDone() || mirror.set("other") || mirror.setException(new Exception()));
        assertEquals(0, runs.get());
        input.set("v");
        assertEquals("v", get(mirror));
        assertEquals(1, runs.get());
    }

    @Test
    public void cancellingAMirrorCancelsItsInput() {
        SettableFuture<String> input = new SettableFuture<>(), mirror = new SettableFuture<>(), later = new SettableFuture<>();
        AtomicInteger runs = listen(mirror);
        mirror.setFuture(input);
        // Cancelling the mirror also cancels its pending input and runs the mirror's listener
        // once.
        assertTrue(mirror.cancel(true));
        assertTrue(mirror.isCancelled() && input.isCancelled());
        assertEquals(1, runs.get());
        // A cancelled mirror refuses a new input and cancels that input as well, so later ends up
        // cancelled.
        assertFalse(mirror.setFuture(later));
        assertTrue(later.isCancelled());
    }

    @Test
    public void aPendingInputThatTakesNoListenerFailsTheMirrorAndCompletesIt() {
        SettableFuture<String> mirror = new SettableFuture<>();
        AtomicInteger runs = listen(mirror);
        // Foreign is never run, so it is pending and setFuture must register a listener. The
        // UnsupportedOperationException from addListener becomes the mirror's failure, yet
        // setFuture still returns true and the listener runs once.
        assertTrue(mirror.setFuture(new Foreign()));
        assertEquals("no listeners", cause(mirror).getMessage());
        assertEquals(1, runs.get());
    }

    @Test
    public void constraintResultRetriesWhileConstraintsAreUnmetElseMirrorsTheInnerFuture() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker(), met = new ConstraintTrackingWorker();
        // With areConstraintsUnmet true, the runnable finishes the worker's future with a Retry
        // result; the inner future is never completed.
        unmet.areConstraintsUnmet = true;
        new ConstraintResultRunnable(unmet, new SettableFuture<>()).run();
        assertTrue(get(unmet.future) instanceof ListenableWorker.Result.Retry);

        SettableFuture<ListenableWorker.Result> inner = new SettableFuture<>();
        new ConstraintResultRunnable(met, inner).run();
        // With constraints met, the worker's future stays pending until inner completes, and then
        // it holds that same Result instance.
        assertFalse(met.future.isDone());
        ListenableWorker.Result result = new ListenableWorker.Result() {};
        inner.set(result);
        assertSame(result, get(met.future));
    }

    @Test
    public void mainThreadExecutorRunsTasksInOrderOneAtATimeAndPostsToTheMainLooper() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        MainThreadExecutor executor = new MainThreadExecutor(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>()), expected = new ArrayList<>();
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        // Twenty tasks each park for 2 ms while counting how many run at once. On four pool
        // threads, a parallel executor would push most above 1 or break the 0..19 order.
        for (int i = 0; i < 20; i++) {
            int n = i;
            expected.add(n);
            executor.execute(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                LockSupport.parkNanos(2_000_000);
                order.add(n);
                running.decrementAndGet();
            });
        }
        // Waits up to about two seconds, 200 × 10 ms, for all twenty tasks to finish before
        // checking.
        for (int i = 0; i < 200 && order.size() < 20; i++) {
            Thread.sleep(10);
        }
        pool.shutdown();
        assertEquals(expected, order);
        assertEquals(1, most.get());

        AtomicInteger ran = new AtomicInteger();
        // mainExecutor posts to the main looper instead of running inline, so the count stays 0
        // until the looper is idled.
        executor.mainExecutor.execute(ran::incrementAndGet);
        assertEquals(0, ran.get());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ran.get());
    }

    @Test
    public void piracyDialogIsNotCancelableShowsTheStoredTextsAndIsRegistered() {
        // DialogRegistry.dialogs is static and shared across tests, so it is cleared first for the
        // exact-list check at the end.
        DialogRegistry.dialogs.clear();
        // aedbe and aedcb are static and read by each new dialog. With aedcb null, the test
        // expects an empty message.
        PiracyCheckerDialog.aedbe = "title";
        PiracyCheckerDialog.aedcb = null;
        PiracyCheckerDialog fragment = new PiracyCheckerDialog();
        fragment.activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = fragment.onCreateDialog(null);
        assertFalse(fragment.cancelable || shadowOf(dialog).isCancelable());
        assertEquals("title", shadowOf((AlertDialog) dialog).getTitle().toString());
        assertEquals("", shadowOf((AlertDialog) dialog).getMessage().toString());
        // A dialog with no activity set returns null, and that null is registered too, which gives
        // the list [dialog, null].
        assertNull(new PiracyCheckerDialog().onCreateDialog(null));
        assertEquals(Arrays.asList(dialog, null), DialogRegistry.dialogs);
    }
}
