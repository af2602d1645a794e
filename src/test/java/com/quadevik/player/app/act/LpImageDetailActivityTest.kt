package com.quadevik.player.app.act

import com.quadevik.player.idleUntil
import android.app.Activity
import android.view.View
import app.util.DatabaseHolder
import cloud.model.FileInfo
import com.google.gson.Gson
import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import common.CommonUtils
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import units.ByteUnits

/** The image page opened on a shared file's picture, as the landing page opens it. */
@RunWith(RobolectricTestRunner::class)
class LpImageDetailActivityTest {

    @Test
    fun thePageLooksThePicturesAddressUpOffersItsDownloadAndBookmarksIt() {
        val server = MockWebServer()
        server.answer("/v1/app/open/data", """{"data":{"files":[{"file_id":"f2","file_meta":{"name":"p.jpg","link":"https://x/p.jpg"}}]}}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString()
        val file = Gson().fromJson(
            """{"file_id":"f2","is_file":true,"namespace":{"uid":"u9"},"file_meta":{"name":"p.jpg","mime_type":"image/jpeg"}}""",
            FileInfo::class.java
        )
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        ByteUnits.openImageDetail(opener, CommonUtils.toImageItem(file, "l1", "u9", "quickearn")!!)
        val page = Robolectric.buildActivity(LpImageDetailActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()

        val body = server.takeRequestTo("/v1/app/open/data")!!.body.readUtf8()
        assertTrue(body.contains("\"file_id\":\"f2\"") && body.contains("\"uid\":\"u9\""))
        idleUntil { page.pageData!!.url.isNotEmpty() }
        assertEquals("https://x/p.jpg", page.pageData!!.url)
        assertEquals(View.VISIBLE, page.binding.ivDownload.visibility)

        page.binding.ivAddBookmarks.performClick()
        val dao = DatabaseHolder.getDatabase()!!.getUserChannelDao()
        idleUntil { dao.queryByFileAndPlatform("f2", "quickearn").isNotEmpty() }
        assertEquals("https://x/p.jpg", dao.queryByFileAndPlatform("f2", "quickearn").single().url)
        server.shutdown()
    }
}
