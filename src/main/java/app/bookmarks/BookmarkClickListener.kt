/*
 * Routes a tap on a bookmark row to the screen that matches the bookmark's numeric type: 1 opens a
 * landing page, 2 a channel page, 3 an image viewer or a video player chosen by MIME type, and 4 a
 * web page. While branching, it stores a short page label in a shared Ref holder. After the
 * branch, that holder is passed with the value 23 to u3408_2, and the result goes to the final
 * u30ac_2 call. The early returns for a null item, or for a type-1 bookmark with an empty linkId,
 * skip that final call.
 */
package app.bookmarks

import android.support.v4.media.session.u127d_2
import app.adapters.CursorUtil
import app.util.DatabaseHolder
import app.landpage.LandPageOpener
import model.BookmarkItem
import app.playback.VideoPlayLauncher
import app.player.PlayerParams
import app.player2.AnalyticsParams
import app.player2.NavPage
import app.player2.VideoFile
import app.ui.listener.ImageData
import app.widget.OnItemClickListener
import com.facebook.appevents.u30ac_2
import com.facebook.appevents.u37df_2
import com.quadevik.player.app.act.book.BookmarksListActivity
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.ironsource.sdk.controller.u3408_2
import kotlin.jvm.internal.Ref

// Opens a clicked bookmark according to its type and reports the click.
class BookmarkClickListener(val activity: BookmarksListActivity) : OnItemClickListener {
    override fun onItemClick(position: Int, item: Any?) {
        // A null item returns at once, but a non-null item that is not a BookmarkItem throws
        // ClassCastException instead of returning.
        val it = item as BookmarkItem? ?: return
        val ref: Ref.ObjectRef<String> = Ref.ObjectRef()
        // The label starts empty, so a type outside 1 to 4 opens nothing yet still reaches the
        // final call with this initial label.
        ref.element = ""
        with(it) {
            when (it.type) {
                // shared landing page
                1 -> {
                    // Returning here leaves the method before the final call, so a landing-page
                    // bookmark without a linkId is neither opened nor reported.
                    if (linkId.isEmpty()) return
                    ref.element = "landpage"
                    u30ac_2.ᔇ("landpage_expose_bookmarks_and")
                    val params = LandPageOpenParams(linkId, platform, "", 1)
                    LandPageOpener.open(activity, params)
                }

                // channel
                2 -> {
                    ref.element = "channel"
                    u30ac_2.Å("channelpage_source_and", "bookmarks")
                    val channelInfo = ChannelInfo(channelId, title, sourceLinkId, uid, "", kind, platform)
                    u127d_2.䇫(activity, channelInfo, "bookmarks")
                }

                // image or video
                3 -> {
                    ref.element = "mindplaypage"
                    // Leading spaces and letter case are ignored, so " Image/png" takes the image
                    // branch, while an empty or any other MIME type goes to the video player.
                    val isImage = mimeType.trim().startsWith("image/", true)
                    if (isImage) {
                        val imageData = ImageData(title, url, createdAt, size, mimeType, platform)
                        imageData.type = 5
                        imageData.source = NavPage.BOOKMARKS
                        // Analytics parameters are attached only when the bookmark carries a
                        // scene; otherwise imageData.analytics keeps whatever value ImageData
                        // gives it.
                        if (scene.isNotEmpty()) {
                            val analyticsParams = AnalyticsParams()
                            imageData.analytics = analyticsParams
                            analyticsParams.linkId = linkId
                            analyticsParams.scene = scene
                            analyticsParams.url = url
                            analyticsParams.channelId = channelId
                            analyticsParams.title = ""
                            analyticsParams.sourceLinkId = sourceLinkId
                        }
                        units.ByteUnits.openImageDetail(activity, imageData)

                    } else {
                        val data = VideoFile(title, url, resolution, size, duration, createdAt, mimeType, platform)
                        data.selectedIndex = 5
                        data.parentFolder = NavPage.BOOKMARKS
                        // The same rule as the image branch applies: without a scene, reportParams
                        // is not set.
                        if (scene.isNotEmpty()) {
                            val analyticsParams = AnalyticsParams()
                            data.reportParams = analyticsParams
                            analyticsParams.linkId = linkId
                            analyticsParams.scene = scene
                            analyticsParams.url = url
                            analyticsParams.channelId = channelId
                            analyticsParams.title = ""
                            analyticsParams.sourceLinkId = sourceLinkId
                        }
                        // The player receives a one-item list that holds just this video.
                        val params = PlayerParams(0, arrayListOf(data))
                        params.platform = platform
                        VideoPlayLauncher.start(activity, params)
                        u37df_2.ࡏ("bookmarks")
                    }
                }

                // web page
                4 -> {
                    ref.element = "web"
                    DatabaseHolder.openWeb(activity, url)
                }
            }
        }
        // Runs for every type that did not return early and sends the label chosen in the branch
        // above.
        u30ac_2.ᾴ("bookmarkspage_click_and", u3408_2(ref, 23))
    }
}
