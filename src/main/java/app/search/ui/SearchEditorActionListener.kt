/*
 * Handles the Go key of the browser bar's edit field. It decides whether the typed text opens a
 * landing page, a URL or a search, then returns the bar to link view. Every Go press is reported
 * as handled.
 */
package app.search.ui

import android.view.KeyEvent
import android.widget.TextView
import app.landpage.LandPageOpener
import common.EventTracker
import com.quadevik.player.app.act.sr.LandPageOpenParams

internal class SearchEditorActionListener(
    private val owner: BrowserBarController
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other IME actions return false, so the system handles them as usual.
        if (actionId != android.view.inputmethod.EditorInfo.IME_ACTION_GO) {
            return false
        }

        val binding = owner.binding
        val input = binding.etBar.text.toString().trim()

        return when {
            // Unchanged text just leaves edit mode, while empty text is swallowed and the field
            // stays open.
            input == binding.tvLinkVis.text.toString() -> {
                owner.showLinkView()
                true
            }
            input.isEmpty() -> true
            else -> {
                EventTracker.track("websearch_confirm_and", input)
                val cid = com.facebook.applinks.u127d_2.㽼(input)

                // A non-null lookup result opens the landing page with its link id, platform and
                // source, with the window transition turned off.
                val delay = if (cid != null) {
                    LandPageOpener.open(
                        owner.activity,
                        LandPageOpenParams(cid.linkId, cid.platform, cid.source, 2)
                    )
                    owner.activity.overridePendingTransition(0, 0)
                    0L
                } else {
                    when {
                        // Scheme prefixes ignore case but the domain checks do not, so "news.com"
                        // goes to openUrl while "EXAMPLE.COM" falls through to search.
                        input.startsWith("http://", ignoreCase = true) ||
                                input.startsWith("https://", ignoreCase = true) ||
                                input.startsWith("ftp://", ignoreCase = true) ||
                                input.contains(".com") || input.contains(".cn") ||
                                input.contains(".org") || input.contains(".net") ||
                                input.contains(".edu") || input.contains(".gov") ||
                                input.contains(".info") || input.contains(".biz") ||
                                input.contains("www.") -> {
                            // If no listener is set, nothing opens, but the bar still switches
                            // back.
                            owner.listener?.openUrl(input)
                            1_000L
                        }
                        else -> {
                            owner.listener?.search(input)
                            0L
                        }
                    }
                }

                // URL loads wait one second before showing the link view, and the other paths
                // switch at once.
                if (delay > 0) {
                    binding.etBar.postDelayed(DeferredViewAction(owner, 1), delay)
                } else {
                    owner.showLinkView()
                }
                true
            }
        }
    }
}
