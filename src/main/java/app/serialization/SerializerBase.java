/*
 * Empty abstract base class with no members and no state.
 */
package app.serialization;

public abstract class SerializerBase {
}
