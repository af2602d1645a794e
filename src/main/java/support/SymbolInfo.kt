package support

/** A Data Matrix symbol size: how many data codewords it holds. */
open class SymbolInfo(@JvmField val dataCapacity: Int)
