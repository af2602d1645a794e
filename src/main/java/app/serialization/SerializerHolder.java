/*
 * Immutable wrapper carrying one KSerializer in a public final field set at construction.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Wrapper for [KSerializer]s.
 */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
