/*
 * Nests a listener interface with no methods, so it only serves as a type to pass around.
 */
package config;

/**
 * Holds the listener type of a remote configuration fetch.
 */
public final class RemoteConfigTask {
    public interface Listener {
    }
}
