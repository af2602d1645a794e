package app.feed.cards

import com.quadevik.player.answer
import com.quadevik.player.takeRequestTo
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import debug.DebugConfig
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J20 (kept here until HomeFragment is in the build, then moved to src/test/java): the home tab
 * shown in an activity asks the backend for the hot search phrases and puts them in its wheel; a
 * picked video that cannot be imported is told with the import's own message.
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
}
