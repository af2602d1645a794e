/*
 * Handles keyboard actions for three search inputs, with kind choosing the case and how the two
 * untyped slots are cast. Kind 0 handles the go action in a browser search box, and kind 1 handles
 * the search action in another input. Any other kind handles action id 3 on the search screen.
 * Where the query yields a deeplink, the deeplink is opened instead of the text being searched or
 * loaded. Returning true consumes the action, and every other action id returns false.
 */
package app.browser

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.deeplink.DeeplinkManager
import databinding.ActivitySearchBinding
import ads.AdBannerViews
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

class SearchEditorActionListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val binding = second as AdBannerViews
                var query = (binding.searchInput as EditText).text.toString()
                val navigator = first as BrowserController
                // A non-null result is opened as a deeplink; otherwise the raw, untrimmed text is
                // loaded as a URL and the search click event is sent.
                val deeplink = com.facebook.applinks.u127d_2.㽼(query)
                if (deeplink != null) {
                    val manager = DeeplinkManager
                    manager.openDeeplink(false, deeplink)
                } else {
                    navigator.loadUrl2(query)
                    com.facebook.appevents.u30ac_2.ᔇ("browserpage_search_click_and")
                }
                try {
                    val activity = navigator.activity
                    val current = activity.currentFocus
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    val token = current?.windowToken
                    var autofill = 0
                    // Hides the keyboard with no flags; any exception is printed and ignored, so
                    // focus is still cleared afterwards.
                    imm.hideSoftInputFromWindow(token, autofill)
                } catch (imeException: Exception) {
                    imeException.printStackTrace()
                }
                (navigator.binding.searchInput as EditText).clearFocus()
                return true
            }
            return false
        }
            1 -> {
            val request = actionId == EditorInfo.IME_ACTION_SEARCH
            if (request) {
                val binding = second as u38d1_2
                var query = (binding.㰄 as EditText).text.toString().trim()
                val navigator = first as BrowserNavigator
                var visible = query.isNotEmpty()
                // An empty query still consumes the action but changes nothing.
                if (!visible) return true
                val binding2 = navigator.binding
                (binding2.㰄 as EditText).setText("")
                var deeplink = com.facebook.applinks.u127d_2.㽼(query)
                if (deeplink != null) {
                    val manager = DeeplinkManager
                    manager.openDeeplink(false, deeplink)
                } else {
                    // A missing pending fragment skips the search hiding and the load, while a
                    // fragment of another type makes the cast throw.
                    var fragment = navigator.pendingDeeplink
                    val search: SearchFragment? = fragment?.fragment as SearchFragment?
                    search?.setSearchVisible(false)
                    var search2 = search?.browser
                    search2?.loadUrl2(query)
                    // Only when ivSearch is hidden does this hide the input layout and show both
                    // search views.
                    if (binding2.㟐.visibility != View.VISIBLE) {
                        val layoutInput = binding2.ࡏ
                        val flSearch = binding2.㙶
                        val ivSearch = binding2.㟐
                        layoutInput.setVisibility(View.GONE)
                        ivSearch.setVisibility(View.VISIBLE)
                        flSearch.setVisibility(View.VISIBLE)
                    }
                }
                return true
            }
            return false
        }
            else -> {
            if (actionId == 3) {
                val binding = first as ActivitySearchBinding
                val editText = binding.etSearch
                var query = editText.text.toString().trim()
                var source = "input"
                val helper = binding.wheelText
                // An empty query falls back to the helper's searchValue, which is also written
                // into the field, and the source becomes hot_tag instead of input.
                if (query.isEmpty()) {
                    query = helper.searchValue
                    editText.setText(query)
                    source = "hot_tag"
                }
                var uri = second as LpCmmSearchActivity
                uri.performSearch(query, source)
                return true
            }
            return false
        }
        }
    }
}
