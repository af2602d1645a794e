package app.dialog

import com.quadevik.player.idleUntil
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.feed.cards.HomeFragment
import app.util.DatabaseHolder
import com.quadevik.player.R
import common.LocalVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The action sheet of an imported video, opened by the more icon of its row on the home tab. */
@RunWith(RobolectricTestRunner::class)
class MediaActionDialogTest {

    private val db = DatabaseHolder.getDatabase()!!
    private val video = File(RuntimeEnvironment.getApplication().cacheDir, "home.mp4")

    /** One imported video on the home tab (stored anew unless [again]); its row's more icon tapped. */
    private fun openSheet(again: Boolean = false): MediaActionDialog {
        video.writeBytes(ByteArray(8))
        if (!again) Thread {
            db.clearAllTables(); db.userSubPopDao().inserter.insert(LocalVideo(0, video.path, "home.mp4", 8L, 0L, "", 1L))
        }.run { start(); join() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        idleUntil { home.getAdapter().getBaseItemCount() == 1 }
        val list = home.getBinding().recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as MediaActionDialog
    }

    /** Added under its name; the sheet opened again removes it. */
    @Test
    fun addToBookmarksStoresTheVideoAndRemoveDeletesIt() {
        openSheet().findViewById<View>(R.id.layout_sheet_bookmark).performClick()
        val dao = db.getUserChannelDao()
        idleUntil { dao.queryByUrlAndType(3, video.path).isNotEmpty() }
        assertEquals("home.mp4", dao.queryByUrlAndType(3, video.path).single().title)
        val sheet = openSheet(again = true)
        idleUntil { sheet.isBookmarked }
        sheet.findViewById<View>(R.id.layout_sheet_bookmark).performClick()
        idleUntil { dao.queryByUrlAndType(3, video.path).isEmpty() }
        assertEquals(0, dao.queryByUrlAndType(3, video.path).size)
    }

    @Test
    fun deleteRemovesTheFileAndItsImportRow() {
        val sheet = openSheet()
        sheet.findViewById<View>(R.id.layout_sheet_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_item_progress).performClick()
        assertFalse(video.exists())
        assertEquals(0, db.userSubPopDao().countByName("home.mp4"))
    }
}
