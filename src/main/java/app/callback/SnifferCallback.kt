package app.callback

/**
 * Who hears about the videos the sniffer finds: it names the browser controller whose toolbar and
 * download dialog follow the sniffer's state.
 */
interface SnifferCallback {
    val controller: Any?
}
