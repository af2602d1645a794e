package com.quadevik.player.app.act

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import common.LocalVideo
import common.VideoFolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The folder's videos are listed, and a return after onStop drops the files that are gone. */
@RunWith(RobolectricTestRunner::class)
class LpVideoListActivityTest {

    @Test
    fun listsTheFolderAndDropsDeletedFilesOnReturn() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val files = (1..3).map { File(dir, "v$it.mp4").apply { writeBytes(ByteArray(10)) } }
        val videos = files.mapIndexed { i, f -> LocalVideo(i, f.path, f.name, 10L, 1000L, "", 0L) }
        LpVideoListActivity.pendingFolder = VideoFolder("Imports", videos.toMutableList())

        val intent = Intent(RuntimeEnvironment.getApplication(), LpVideoListActivity::class.java)
        val controller = Robolectric.buildActivity(LpVideoListActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(com.quadevik.player.R.id.recycler_view)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Imports", activity.findViewById<android.widget.TextView>(com.quadevik.player.R.id.tv_title).text)

        files[1].delete()
        controller.pause().stop().restart().start().resume()
        assertEquals(2, list.adapter!!.itemCount)
    }
}
