package reflect

/** Gson's object constructor (construct() makes one instance of the type it was made for). */
typealias InstanceConstructor = com.google.gson.internal.ObjectConstructor<Any?>
