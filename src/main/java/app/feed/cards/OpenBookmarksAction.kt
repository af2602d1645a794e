/*
 * Click action that opens the bookmarks list screen from the ScreenController's activity.
 */
package app.feed.cards

import android.app.Activity
import com.quadevik.player.app.act.book.BookmarksListActivity
import app.deeplink.launchActivity

class OpenBookmarksAction(val owner: ScreenController, val position: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Indexing menuItems throws IndexOutOfBoundsException for a bad position before anything
        // is launched.
        val item = owner.menuItems[position]
        val activity: Activity = owner.activity
        activity.launchActivity(BookmarksListActivity::class.java)
        return Unit
    }
}
