package fetch

/** Where a fetch's results are kept. */
class ResultRegistry(@JvmField val results: ResultMap = ResultMap())
