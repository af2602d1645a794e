package app.account

import android.content.Intent
import android.os.Looper
import api.ApiHost
import app.util.DatabaseHolder
import appprefs.PrefsConfig
import com.quadevik.player.answer
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A landing page of another platform switches the app to it; the owner's labels from the
 * open-data answer are kept under that platform's keys (`_gd`) and uploaded to the push pools.
 */
@RunWith(RobolectricTestRunner::class)
class LabelManagerTest {

    /**
     * The page also records its owner as a visited channel, on a thread of its own; the database outlives the
     * test in Robolectric's reused sandbox, so once that row is in, the tables are emptied for the next tests.
     */
    @After
    fun emptyTables() = Thread {
        val db = DatabaseHolder.getDatabase()!!
        val end = System.currentTimeMillis() + 5_000
        while (db.getSearchHotDao().getChannelsByUserAndPlatform("u9", "gd").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        db.clearAllTables()
    }.run { start(); join() }

    @Test
    fun labelsOfAnotherPlatformAreStoredUnderItsKeysAndUploaded() {
        val server = MockWebServer()
        server.answer(
            "/v1/app/open/data",
            """{"data":{"user":{"uid":"u9","user_name":"Ann","labels":[{"id":"7","label_name":"music",""" +
                """"first_label_code":"a","second_label_code":"b"}]},"files":[],"hot_videos":[],"recent_videos":[]}}"""
        )
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), LpShareReceiveActivity::class.java)
            .putExtra("it_params_opn", LandPageOpenParams("l1", "gd", "link", 0))
        Robolectric.buildActivity(LpShareReceiveActivity::class.java, intent).setup()
        assertEquals("gd", ApiHost.platform)

        var upload: okhttp3.mockwebserver.RecordedRequest? = null
        val end = System.currentTimeMillis() + 5_000
        while (upload == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle() // the open-data answer is handled on the main thread
            upload = server.takeRequestTo("/v1/app/push_operation_pools", 50)
        }
        val sent = JSONObject(upload!!.body.readUtf8())
        assertEquals("u9", sent.getString("uid")) // the owner's id, set before the labels go out
        val label = sent.getJSONArray("labels").getJSONObject(0)
        assertEquals("7", label.getString("id"))
        assertEquals("music", label.getString("label_name"))

        // the store LabelManager reads them back from (held once per process, so not always this test's defaultStore)
        val prefs = (LabelManager.prefsLazy.value as PrefsConfig).mSharedPreferences
        assertEquals("u9", prefs.getString("user_id_gd", null))
        assertEquals("music", JSONObject(prefs.getStringSet("user_labels_gd", null)!!.single()).getString("name"))
        assertTrue(prefs.getStringSet("user_labels", null) == null) // quickearn's key is left alone
        server.shutdown()
    }
}
