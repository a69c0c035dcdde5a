// Stand-in for androidx.lifecycle's LifecycleObserver (outside code): a marker type.
package androidx.lifecycle;

public interface LifecycleObserver {
}
