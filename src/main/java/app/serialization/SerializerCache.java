/*
 * Holds one ConcurrentHashMap that several threads can read and write; as with any
 * ConcurrentHashMap, null keys and values are rejected.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
