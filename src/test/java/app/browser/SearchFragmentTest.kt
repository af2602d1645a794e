package app.browser

import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.main.StartupGate
import com.quadevik.player.openMainAsTheSplashDoes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search tab's address bar, as the main screen shows it. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @Test
    fun textThatIsNoAddressIsSearchedOnDuckDuckGoWhole() {
        StartupGate.enabled = false
        val main = openMainAsTheSplashDoes().get()
        main.mainBinding().pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val browser = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().browser
        browser.binding.urlInput.setText("c# & c++")
        browser.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://duckduckgo.com/?q=c%23%20%26%20c%2B%2B", shadowOf(browser.webView).lastLoadedUrl)
    }
}
