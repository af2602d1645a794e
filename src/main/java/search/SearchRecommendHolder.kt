package search

import cloud.model.RandomRecommend

/** Keeps the last non-empty random recommendation the search page received. */
class SearchRecommendHolder {
    @JvmField
    var randomRecommend: RandomRecommend? = null
}
