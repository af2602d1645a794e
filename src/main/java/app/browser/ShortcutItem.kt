package app.browser

import com.quadevik.player.R

/** One site of the browser's shortcut grid: its icon, its name and the page it opens. */
class ShortcutItem(
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val url: String,
) {
    companion object {
        /** The sites the search page offers before anything is typed. */
        @JvmStatic
        fun defaults(): List<ShortcutItem> = listOf(
            ShortcutItem(R.drawable.c09_shortcut_youtube, "YouTube", "https://m.youtube.com/"),
            ShortcutItem(R.drawable.c09_shortcut_dailymotion, "Dailymotion", "https://www.dailymotion.com/"),
            ShortcutItem(R.drawable.c09_shortcut_vimeo, "Vimeo", "https://vimeo.com/"),
            ShortcutItem(R.drawable.c09_shortcut_duckduckgo, "DuckDuckGo", "https://duckduckgo.com/"),
        )
    }
}
