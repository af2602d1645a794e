package modifier;

/**
 * An element of a modifier chain; the scale listeners and observers are kinds of it.
 */
public interface ListenerRegistry {
}
