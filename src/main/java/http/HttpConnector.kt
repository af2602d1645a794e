package http

/** Opens an HTTP(S) connection with request headers (openConnection(url, headers)). */
typealias HttpConnector = app.network.tls.HttpUtil
