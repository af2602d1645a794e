package app.feed.cards

import com.quadevik.player.answer
import com.quadevik.player.idleUntil
import com.quadevik.player.takeRequestTo
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/**
 * J20: the home tab shown in an activity asks the backend for the hot search phrases and puts them
 * in its wheel; a picked video that cannot be imported is told with the import's own message, an
 * imported one is copied under a name with the picked file's extension.
 * J05: its search frame opens the net-disk search page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun theWheelShowsTheHotPhrasesOfTheBackend() {
        val server = MockWebServer()
        server.answer("/v1/app/recommend_hot_search_phrase", "[\"cats\",\"\",\"dogs\"]")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString().trimEnd('/')

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("/v1/app/recommend_hot_search_phrase", server.takeRequestTo("/v1/app/recommend_hot_search_phrase")?.path)
        val wheel = fragment.getBinding().wheelText
        var tries = 0
        while (wheel.searchValue.isEmpty() && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("cats", wheel.searchValue)
        server.shutdown()
    }

    /** J05: the search frame opens the search page, whose search asks the backend and lists what it found. */
    @Test
    fun theSearchFrameOpensTheSearchPageWhichListsWhatTheBackendFinds() {
        val server = MockWebServer()
        server.answer("/v1/app/search", """{"data":[{"file_id":"f1","is_file":true,"file_meta":{"name":"cats.mp4","mime_type":"video/mp4"}}]}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString().trimEnd('/')

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.getBinding().layoutSearch.performClick()

        val search = Robolectric.buildActivity(LpCmmSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("home", search.sourceFrom.value)
        search.getBinding().etSearch.setText("cats")
        search.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(server.takeRequestTo("/v1/app/search")!!.body.readUtf8().contains("\"keyword\":\"cats\""))
        var tries = 0
        while (!search.getBinding().layoutContent.isShown && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, search.getBinding().rvVideos.adapter!!.itemCount)
        server.shutdown()
    }

    @Test
    fun anImportThatCannotBeReadSaysSo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.getBinding().ivAdd.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picked = Intent().setData(Uri.fromFile(File(activity.filesDir, "gone.mp4")))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        var tries = 0
        while (ShadowToast.getTextOfLatestToast() == null && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("The video could not be imported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anImportedCopyKeepsThePickedFilesExtension() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val name = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "cat.mp4") }
        val picked = activity.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name)!!
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(8)))

        fragment.getBinding().ivAdd.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(File(activity.filesDir, "import_video").list()!!.single().endsWith(".mp4"))
    }
}
