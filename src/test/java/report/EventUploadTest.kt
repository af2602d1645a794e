package report

import com.facebook.appevents.u30ac_2
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events the app logs are queued and sent by the session task to /v1/app/events. */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    private val server = MockWebServer()
    private var status = 200

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(status).setBody("{}")
        }
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        LaunchTracker.sessionTask.run() // what the start left queued goes first
        while (server.takeRequestTo("/v1/app/events", 100) != null) Unit
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aLoggedEventIsSentOnceWithItsParameters() {
        u30ac_2.Å("premium_click", "home")
        LaunchTracker.sessionTask.run()
        val body = JSONObject(server.takeRequestTo("/v1/app/events")!!.body.readUtf8())
        val event = body.getJSONArray("events").getJSONObject(0)
        assertEquals("premium_click", event.getString("event"))
        assertEquals("home", event.getJSONObject("params").getString("value"))
        LaunchTracker.sessionTask.run()
        assertNull(server.takeRequestTo("/v1/app/events", 300))
    }

    @Test
    fun eventsTheBackendRefusedAreSentAgain() {
        status = 500
        u30ac_2.ᔇ("home_expose_and")
        LaunchTracker.sessionTask.run()
        server.takeRequestTo("/v1/app/events")!!
        status = 200
        LaunchTracker.sessionTask.run()
        assertTrue(server.takeRequestTo("/v1/app/events")!!.body.readUtf8().contains("home_expose_and"))
    }
}
