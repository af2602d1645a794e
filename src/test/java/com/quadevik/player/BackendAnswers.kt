package com.quadevik.player

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.TimeUnit

/**
 * The backend on this machine for a test: [path] gets [body]. Whatever else the app sends on the
 * way (the start's upload of queued events) gets an empty object, and [takeRequestTo] skips it.
 */
fun MockWebServer.answer(path: String, body: String) {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            MockResponse().setBody(if (request.path!!.startsWith(path)) body else "{}")
    }
}

/** The next request to [path] within [millis], or null. */
fun MockWebServer.takeRequestTo(path: String, millis: Long = 5000): RecordedRequest? {
    val until = System.currentTimeMillis() + millis
    while (true) {
        val left = until - System.currentTimeMillis()
        if (left <= 0) return null
        val request = takeRequest(left, TimeUnit.MILLISECONDS) ?: return null
        if (request.path!!.startsWith(path)) return request
    }
}
