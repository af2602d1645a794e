package app.dialog

/** The in-play ad popup settings: how many, how often, at most how many shows, the gap and the delay. */
class PopupConfig {
    var count: Int = 0
    var intervalMs: Long = 0L
    var maxShows: Int = 0
    var minGap: Int = 0
    var delay: Int = 0
}
