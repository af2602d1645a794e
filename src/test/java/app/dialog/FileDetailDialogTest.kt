package app.dialog

import com.quadevik.player.idleUntil
import android.app.Activity
import android.os.Looper
import app.ui.player.PlayerDialogBinding
import app.util.DatabaseHolder
import cloud.model.FileInfo
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The file dialog of a shared file, opened as the landing page opens it. */
@RunWith(RobolectricTestRunner::class)
class FileDetailDialogTest {

    @Test
    fun addToBookmarksStoresTheFile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = Gson().fromJson("""{"file_id":"f7","is_file":true,"file_meta":{"name":"a.mp4","mime_type":"video/mp4"}}""", FileInfo::class.java)
        val dialog = FileDetailDialog(activity, file, "u9", "l1", "landpage", "quickearn")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        (dialog.binding.value as PlayerDialogBinding).layoutAddBookmarks.performClick()
        val dao = DatabaseHolder.getDatabase()!!.getUserChannelDao()
        idleUntil { dao.queryByFileAndPlatform("f7", "quickearn").isNotEmpty() }
        assertEquals(3, dao.queryByFileAndPlatform("f7", "quickearn").single().type)
    }
}
