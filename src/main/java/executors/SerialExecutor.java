/*
 * Queues tasks and hands them to the wrapped executor one at a time. Each wrapped task schedules
 * the next in a finally block, so a task that throws doesn't stall the queue.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on the given executor, in the order they were handed in.
 */
public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        tasks.add(() -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        });
        // The chain is started only when nothing is running; otherwise the running task's finally
        // block picks this task up.
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
