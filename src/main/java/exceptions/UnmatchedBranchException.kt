package exceptions

/**
 * Thrown by an exhaustive `when` whose subject matched none of its branches (an enum ordinal
 * outside the known values). code tells which switch failed.
 */
class UnmatchedBranchException(val code: Int) : RuntimeException("no branch matched (switch $code)")
