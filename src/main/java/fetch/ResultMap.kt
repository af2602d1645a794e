package fetch

/** The response bodies fetched so far, by response code; a later body of a code replaces the earlier. */
class ResultMap {
    @JvmField
    val valuesByCode = HashMap<Int, ResponseBody>()
}
