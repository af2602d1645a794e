package reflection

/** Gson's reflection helpers (constructorToString names a constructor in error messages). */
typealias ReflectionSupport = com.google.gson.internal.reflect.ReflectionHelper
