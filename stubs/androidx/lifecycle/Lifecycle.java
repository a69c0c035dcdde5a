// Stand-in for androidx.lifecycle's Lifecycle (outside code): keeps its observers and, as the
// library does, reaches each through its generated <Class>_LifecycleAdapter.
package androidx.lifecycle;

import java.util.ArrayList;

import support.MethodCallLog;

public class Lifecycle {
    public enum Event {
        ON_START, ON_STOP
    }

    public final ArrayList<GeneratedAdapter> adapters = new ArrayList<>();

    /** Adds an observer. */
    public void addObserver(LifecycleObserver observer) {
        try {
            Class<?> type = observer.getClass();
            adapters.add((GeneratedAdapter) Class.forName(type.getName() + "_LifecycleAdapter")
                    .getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            // Throws when there is no generated adapter class; the library falls back to
            // reflection over annotated methods.
            throw new IllegalArgumentException(e);
        }
    }

    public void dispatch(Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            MethodCallLog log = new MethodCallLog();
            adapter.callMethods(event, false, log);
            adapter.callMethods(event, true, log);
        }
    }
}
