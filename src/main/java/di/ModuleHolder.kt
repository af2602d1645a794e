package di

/** Holds the instance a module component provides once it has been created. */
class ModuleHolder(@JvmField var instance: Any?)
