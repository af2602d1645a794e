package destinations

/** Where the event-transport runtime delivers a transport's events, by name. */
data class Destinations(val name: String) {
    companion object {
        /** The default log destination. */
        @JvmField
        val DEFAULT = Destinations("cct")
    }
}
