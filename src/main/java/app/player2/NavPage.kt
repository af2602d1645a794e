/*
 * Defines a fixed set of navigation page constants, each with a source key used to identify where
 * navigation came from.
 */
package app.player2

class NavPage(source: String, name: String) {

    val sourceKey: String = source

    companion object {
        @JvmField
        val LANDING_PAGE = NavPage("landpage", "承接页")

        @JvmField
        val CHANNEL_PAGE = NavPage("channelpage", "频道页")

        @JvmField
        val HISTORY = NavPage("history", "历史记录")

        @JvmField
        val MID_RECOMMEND = NavPage("mid_recommend", "中间页推荐")

        @JvmField
        val PLAYLIST_RECOMMEND = NavPage("playlist_recommend", "播放列表推荐")

        @JvmField
        val DOWNLOAD = NavPage("download", "下载")

        @JvmField
        val PERSONAL_VAULT = NavPage("personalvault", "隐私空间")

        @JvmField
        val SEARCH = NavPage("search", "搜索")

        @JvmField
        val BOOKMARKS = NavPage("bookmarks", "书签")

        @JvmField
        val CHANNEL_RECOMMEND = NavPage("channel_recommend", "频道页的推荐")
    }
}
