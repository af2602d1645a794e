package app.serialization;

import java.util.Set;

/**
 * Implemented by types that can report their serialized property names.
 */
public interface PropertyNames {
    /**
     * Returns all serialized property names
     */
    Set getNames();
}
