/*
 * Holds a mutable name-to-count map that starts empty. It isn't synchronized, so it is meant for
 * use from one thread.
 */
package support;

import java.util.HashMap;
import java.util.Map;

/**
 * Records, per method name, which lifecycle calls a generated adapter already made for one event.
 */
public final class MethodCallLog {
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
