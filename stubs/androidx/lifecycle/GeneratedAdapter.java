// Stand-in for androidx.lifecycle's GeneratedAdapter (outside code), under the member name this
// project's generated adapter overrides.
package androidx.lifecycle;

import support.MethodCallLog;

public interface GeneratedAdapter {
    /**
     * The library's method also takes a LifecycleOwner first.
     */
    void callMethods(Lifecycle.Event event, boolean onAny, MethodCallLog logger);
}
