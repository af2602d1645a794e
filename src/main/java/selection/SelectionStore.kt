package selection

/** The video the user picked last in the download choices (by id). */
object SelectionStore {

    @Volatile
    var selectedId: String? = null
        private set

    fun select(id: String) {
        selectedId = id
    }
}
