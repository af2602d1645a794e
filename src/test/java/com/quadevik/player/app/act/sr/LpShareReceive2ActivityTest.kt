package com.quadevik.player.app.act.sr

import com.quadevik.player.idleUntil
import android.app.Activity
import cloud.model.FileInfo
import com.google.gson.Gson
import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareHelper

/** A folder of a landing page opens in the folder screen, which loads that folder and lists its files. */
@RunWith(RobolectricTestRunner::class)
class LpShareReceive2ActivityTest {

    @Test
    fun aFolderOfTheLinkIsLoadedAndListed() {
        val server = MockWebServer()
        server.answer(
            "/v1/app/open/data",
            """{"data":{"files":[{"file_id":"f1","create_time":5,"is_file":true,"file_meta":{"name":"a.mp4","mime_type":"video/mp4"}},""" +
                """{"file_id":"f2","create_time":6,"is_file":true,"file_meta":{"name":"b.jpg","mime_type":"image/jpeg"}}]}}"""
        )
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val folder = Gson().fromJson("""{"file_id":"d1","is_dir":true,"file_meta":{"name":"Folder"}}""", FileInfo::class.java)
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareHelper.openLandPage(opener, folder, LandPageInfo("l1", "u9", "", "Ann", "", "quickearn", "link"))
        val intent = shadowOf(opener).nextStartedActivity

        val screen = Robolectric.buildActivity(LpShareReceive2Activity::class.java, intent).setup().resume().get()
        val request = server.takeRequestTo("/v1/app/open/data")!!
        assertTrue(request.path!!.startsWith("/v1/app/open/data"))
        assertTrue(request.path!!.contains("dir_id=d1"))
        idleUntil { screen.listAdapter.getRawItemCount() == 2 }
        assertEquals(2, screen.listAdapter.getRawItemCount())
        server.shutdown()
    }
}
