package callback;

/**
 * Marker for objects that call back into the main screen.
 */
public interface ClientCallback {
}
