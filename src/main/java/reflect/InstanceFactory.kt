package reflect

/** Gson's object constructor: construct() makes one instance of the type it was made for. */
typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<Any?>
