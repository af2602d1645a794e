package reflect

/** Gson's object constructor, under the name the hubs use. */
typealias InstanceFactory = InstanceConstructor
