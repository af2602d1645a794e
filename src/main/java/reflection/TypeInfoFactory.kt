package reflection

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Describes the type of a request or response body, for the code that converts it. */
object TypeInfoFactory {
    class TypeInfo(@JvmField val type: Type, @JvmField val kClass: KClass<*>, @JvmField val kType: KType?)

    @JvmStatic
    fun create(type: Type, kClass: KClass<*>, kType: KType?): TypeInfo = TypeInfo(type, kClass, kType)
}
