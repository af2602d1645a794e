package rules

/** Under [key]: any of [keywords] selects [value]. */
class KeywordRule(
    @JvmField val key: String,
    @JvmField val keywords: List<String>,
    @JvmField val value: String,
) {
    companion object {
        private val rules = ArrayList<KeywordRule>()

        /** The rules read so far, in the order they were added. */
        @JvmStatic
        fun getRules(): MutableList<KeywordRule> = rules
    }
}
