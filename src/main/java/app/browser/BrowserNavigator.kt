package app.browser

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.events.PendingDeeplink
import app.jobs.DownloadManager
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import lazyinit.LazyFactory
import lazyinit.LazyValue2

/**
 * The search page of the search tab (layout_search_page): the idle header (logo and search bar),
 * the input row and the grid of shortcut sites. The binding holds root 㣑, input 㰄, search bar
 * 㙶, logo 㟐, clear icon ழ, search icon ῴ, input row ࡏ and the grid 䇫. A link chosen here is
 * handed to [pendingDeeplink], which opens it in the browser.
 */
class BrowserNavigator(
    @JvmField val binding: u38d1_2,
    @JvmField val activity: Activity,
) {
    val items: List<ShortcutItem> = ShortcutItem.defaults()

    val adapter: LazyValue2<ShortcutAdapter> = LazyFactory.create { ShortcutAdapter() }

    var pendingDeeplink: PendingDeeplink? = null

    /** Set while a chosen shortcut waits to be opened. */
    var busy = false

    /** The wait before a chosen shortcut opens, so the press shows first; null when none waits. */
    var timing: SearchTiming? = null

    /** Idle state: the header shows, the input row is closed and the shortcut grid is drawn. */
    fun initLists() {
        binding.ࡏ.visibility = View.GONE
        binding.㟐.visibility = View.VISIBLE
        binding.㙶.visibility = View.VISIBLE
        adapter.value.notifyDataSetChanged()
    }

    /** The shortcut sites are offered once startup has dispatched, like the browser's downloader. */
    fun applyStartup(loaded: Boolean) {
        binding.䇫.visibility = if (loaded) View.VISIBLE else View.GONE
    }

    /** The idle search bar was tapped: the input row replaces the header, focused for typing. */
    fun openInput() {
        binding.㟐.visibility = View.GONE
        binding.㙶.visibility = View.GONE
        binding.ࡏ.visibility = View.VISIBLE
        val input = binding.㰄 as EditText
        input.requestFocus()
        try {
            val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(input, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Empties the input, hides its clear icon and the keyboard. */
    fun resetSearch() {
        val input = binding.㰄 as EditText
        input.setText("")
        binding.ழ.visibility = View.GONE
        try {
            val manager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(input.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        input.clearFocus()
    }

    /** Opens [item]'s site after [OPEN_DELAY_MS]; a second choice while one waits is ignored. */
    fun openShortcut(item: ShortcutItem) {
        if (busy) return
        busy = true
        val wait = SearchTiming()
        wait.listener = { pendingDeeplink?.invoke(item.url) }
        wait.job = DownloadManager.schedule(OPEN_DELAY_MS) {
            busy = false
            timing = null
            // A page paused in the meantime drops the choice.
            if (!wait.paused) wait.listener?.invoke()
        }
        timing = wait
    }

    companion object {
        const val OPEN_DELAY_MS = 150L
    }
}
