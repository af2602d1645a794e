package cloud.model

/** Files the search page recommends at random; [items] is null when the answer carried none. */
class RandomRecommend(private val list: List<FileInfo>?) {
    fun items(): List<FileInfo>? = list
}
