package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import appbase.BaseApplication
import com.quadevik.player.app.act.channel.ChannelInfo
import focus.FocusModifier
import focus.FocusState
import focustree.FocusTraversal
import java.io.Closeable
import java.io.IOException

/**
 * Static helpers: open a channel page or the search page, close quietly, the application context,
 * and the two-dimensional focus search.
 */
object u127d_2 {
    private const val CHANNEL_PAGE = "com.quadevik.player.app.act.channel.LpUserChannelInfoActivity"
    private const val SEARCH_PAGE = "com.quadevik.player.app.act.search.LpCmmSearchActivity"

    /** Opens the channel page of [info]; [from] tells the page where it was opened from. */
    @JvmStatic
    fun 䇫(activity: Activity, info: ChannelInfo, from: String) {
        val intent = Intent().setClassName(activity, CHANNEL_PAGE)
        intent.putExtra("channel_info", info)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /** Opens the search page inside one user's files on a platform, with [keyword] filled in. */
    @JvmStatic
    fun Ҙ(activity: Activity, platform: String?, uid: String?, sourceFrom: String, keyword: String?) {
        val intent = Intent().setClassName(activity, SEARCH_PAGE)
        intent.putExtra("platform", platform)
        intent.putExtra("uid", uid)
        intent.putExtra("source_from", sourceFrom)
        intent.putExtra("keyword", keyword)
        activity.startActivity(intent)
    }

    /** Opens the search page with [keyword] filled in; [sourceFrom] names the screen it came from. */
    @JvmStatic
    fun ශ(activity: Activity, sourceFrom: String, keyword: String?) {
        val intent = Intent().setClassName(activity, SEARCH_PAGE)
        intent.putExtra("source_from", sourceFrom)
        intent.putExtra("keyword", keyword)
        activity.startActivity(intent)
    }

    /** Closes [closeable] and ignores a failure to close. */
    @JvmStatic
    fun ᣐ(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    /** The application context. */
    @JvmStatic
    fun ች(ignored: Any?): Context = BaseApplication.instance.applicationContext

    /**
     * Moves focus left (3), right (4), up (5) or down (6) from the focused node under [root]: the
     * focusable nodes lying wholly on that side of it are offered to [onFound] nearest first
     * (distance along the direction weighs 13 times the offset across it, as Android's focus
     * finder does) until one takes focus. With nothing focused, the search starts from the edge of
     * [root] opposite to the direction. Returns whether a node took focus.
     */
    @JvmStatic
    fun ጽ(root: FocusModifier, direction: Int, onFound: (Any?) -> Any?): Boolean {
        val active = FocusTraversal.findActiveFocusNode(root)
        val from = active?.bounds ?: root.bounds.let {
            when (direction) {
                3 -> android.graphics.Rect(it.right, it.top, it.right, it.bottom)
                4 -> android.graphics.Rect(it.left, it.top, it.left, it.bottom)
                5 -> android.graphics.Rect(it.left, it.bottom, it.right, it.bottom)
                else -> android.graphics.Rect(it.left, it.top, it.right, it.top)
            }
        }
        val candidates = ArrayList<FocusModifier>()
        collect(root, active, candidates)
        val inDirection = candidates.filter {
            val b = it.bounds
            when (direction) {
                3 -> b.right <= from.left
                4 -> b.left >= from.right
                5 -> b.bottom <= from.top
                6 -> b.top >= from.bottom
                else -> throw IllegalArgumentException("not a two-dimensional direction: $direction")
            }
        }
        val sorted = inDirection.sortedBy {
            val b = it.bounds
            val major: Long = when (direction) {
                3 -> (from.left - b.right).toLong()
                4 -> (b.left - from.right).toLong()
                5 -> (from.top - b.bottom).toLong()
                else -> (b.top - from.bottom).toLong()
            }
            val minor: Long = if (direction == 3 || direction == 4) {
                (from.centerY() - b.centerY()).toLong()
            } else {
                (from.centerX() - b.centerX()).toLong()
            }
            13 * major * major + minor * minor
        }
        for (node in sorted) {
            if (onFound(node) as Boolean) return true
        }
        return false
    }

    private fun collect(node: FocusModifier, exclude: FocusModifier?, into: MutableList<FocusModifier>) {
        for (child in node.children) {
            if (child !== exclude && child.focusProperties.canFocus &&
                child.focusState != FocusState.Deactivated && child.focusState != FocusState.DeactivatedParent) {
                into.add(child)
            }
            collect(child, exclude, into)
        }
    }
}
