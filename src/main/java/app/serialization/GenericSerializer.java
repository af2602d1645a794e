package app.serialization;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {

    /**
     * Returns serializers for the child elements of the serialized type.
     */
    KSerializer[] childSerializers();

    /**
     * All type arguments' serializers of serialized type
     */
    KSerializer[] typeParametersSerializers();
}
