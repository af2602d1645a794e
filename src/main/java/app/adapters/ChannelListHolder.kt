package app.adapters

import android.view.View

/**
 * Views of the local-video action sheet (the file layout), filled one by one by the sheet: the
 * cover, title and close, and the rename, info, delete and bookmark rows.
 */
class ChannelListHolder {
    var root: View? = null
    var ivBookmark: View? = null
    var ivClose: View? = null
    var ivCover: View? = null
    var layoutAddBookmarks: View? = null
    var layoutDelete: View? = null
    var layoutInfo: View? = null
    var layoutRename: View? = null
    var tvBookmark: View? = null
    var tvTitle: View? = null
    var lineView: View? = null
}
