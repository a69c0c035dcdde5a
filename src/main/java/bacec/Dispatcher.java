/*
 * Interface with no members, implemented by MainThreadExecutor below.
 */
package bacec;

public interface Dispatcher {
}
