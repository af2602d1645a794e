package app.filetype

import java.net.HttpURLConnection

/** An opened HTTP connection and its kind (0 a plain GET). */
class ConnectionResult(val connection: HttpURLConnection, val kind: Int)
