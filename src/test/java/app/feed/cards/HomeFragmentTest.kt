package app.feed.cards

import com.quadevik.player.answer
import com.quadevik.player.idleUntil
import com.quadevik.player.takeRequestTo
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import adapter.BaseListAdapter
import androidx.fragment.app.FragmentActivity
import cloud.model.FileInfo
import debug.DebugConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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
 * The home tab shown in an activity asks the backend for the hot search phrases and puts them
 * in its wheel; a picked video that cannot be imported is told with the import's own message, an
 * imported one is copied under a name with the picked file's extension.
 * Its search frame opens the net-disk search page.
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
        idleUntil { wheel.searchValue.isNotEmpty() }
        assertEquals("cats", wheel.searchValue)
        server.shutdown()
    }

    /** The search frame opens the search page, whose search asks the backend and lists what it found. */
    @Test
    fun theSearchFrameOpensTheSearchPageWhichListsWhatTheBackendFinds() {
        val server = MockWebServer()
        server.answer("/v1/app/search", """{"data":[{"file_id":"f1","is_file":true,"file_meta":{"name":"cats.mp4","mime_type":"video/mp4"}}]}""")
        server.start()
        DebugConfig.baseUrl = server.url("/").toString().trimEnd('/')

        val search = searchCatsFromTheHome()
        assertEquals("home", search.sourceFrom.value)
        assertTrue(server.takeRequestTo("/v1/app/search")!!.body.readUtf8().contains("\"keyword\":\"cats\""))
        idleUntil { search.getBinding().layoutContent.isShown }
        assertEquals(1, search.getBinding().rvVideos.adapter!!.itemCount)
        server.shutdown()
    }

    /**
     * "More" under the folders and under the videos lists the query's results from the first; past a page, a
     * second "More" adds the page after the rows shown; a page short of PAGE_SIZE takes "More" away, and so does a new
     * search that finds few.
     */
    @Test
    fun moreListsTheResultsFromTheFirstThenThePageAfterTheRowsShownAndThenGoes() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.startsWith("/v1/app/search")) return MockResponse().setBody("{}")
                val ask = JSONObject(request.body.readUtf8())
                val dirs = ask.getString("type") == "DIRECTORY"
                val count = if (ask.getString("keyword") == "few") 2 else if (dirs) 25 else 12
                val found = (1..count).drop(ask.getString("index").ifEmpty { "0" }.toInt()).take(ask.getInt("size"))
                    .joinToString(",") { """{"file_id":"f$it","is_dir":$dirs,"file_meta":{"name":"cats$it","mime_type":"video/mp4"}}""" }
                return MockResponse().setBody("""{"data":[$found]}""")
            }
        }
        server.start()
        DebugConfig.baseUrl = server.url("/").toString().trimEnd('/')

        val search = searchCatsFromTheHome()
        idleUntil { search.getBinding().layoutContent.isShown }
        for ((list, taps) in listOf(search.getBinding().rvFolder to listOf(20, 25), search.getBinding().rvVideos to listOf(12))) {
            for (rows in taps) {
                list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
                idleUntil { (list.adapter as BaseListAdapter).items!!.size == rows }
            }
            val names = (list.adapter as BaseListAdapter).items!!.map { (it as FileInfo).fileMeta!!.name }
            assertEquals((1..taps.last()).map { "cats$it" }, names)
            assertEquals(taps.last(), list.adapter!!.itemCount)
        }
        val folders = search.getBinding().rvFolder
        search.performSearch("cats", "")
        idleUntil { folders.adapter!!.itemCount == 4 }
        folders.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idleUntil { (folders.adapter as BaseListAdapter).items!!.size == 20 }
        search.performSearch("few", "")
        idleUntil { (folders.adapter as BaseListAdapter).items!!.size == 2 }
        assertEquals(2, folders.adapter!!.itemCount)
        server.shutdown()
    }

    /** The home's search frame tapped, and "cats" searched on the search page it opens. */
    private fun searchCatsFromTheHome(): LpCmmSearchActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.getBinding().layoutSearch.performClick()
        val search = Robolectric.buildActivity(LpCmmSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        search.getBinding().etSearch.setText("cats")
        search.getBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return search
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
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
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
