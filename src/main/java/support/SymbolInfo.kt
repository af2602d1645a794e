package support

/** A Data Matrix symbol size: how many data codewords it holds. */
class SymbolInfo(@JvmField val dataCapacity: Int)
