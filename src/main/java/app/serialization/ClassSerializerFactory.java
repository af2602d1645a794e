/*
 * Contract for producing a serializer object from a Kotlin class and a list of serializers.
 */
package app.serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface ClassSerializerFactory {

    Object createSerializer(KClass kClass, ArrayList serializers);
}
