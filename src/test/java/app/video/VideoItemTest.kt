package app.video

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The key a sniffed video is known by (VideoItem.hashId), which groups and selects it. */
@RunWith(RobolectricTestRunner::class)
class VideoItemTest {

    private fun video(page: String, url: String) = VideoItem("clip", page, url, "", "mp4", 1280, 720, 0L)

    @Test
    fun dailymotionPlaylistVideosAreKeyedByPagePlaylistAndFile() {
        val item = video("https://www.dailymotion.com/video/x8?playlist=x7", "https://cdn.dailymotion.com/a/b/720.mp4")
        val expected = ("https://www.dailymotion.com/video/" + "playlist=x7" + "/720.mp4").hashCode().toString()
        assertEquals(expected, item.hashId)

        // Without a playlist in the page address the video address itself is the key.
        val plain = video("https://www.dailymotion.com/video/x8", "https://cdn.dailymotion.com/a/b/720.mp4")
        assertEquals("https://cdn.dailymotion.com/a/b/720.mp4".hashCode().toString(), plain.hashId)
    }

    @Test
    fun signedLinksOfOneFileShareAKeyAndSourceUrlWinsOtherwise() {
        val first = video("https://example.org/view", "https://ev.phncdn.com/v/1080P.mp4?validto=1&hash=a")
        val second = video("https://example.org/view", "https://ev.phncdn.com/v/1080P.mp4?validto=2&hash=b")
        assertEquals(first.hashId, second.hashId)

        val other = video("https://example.org/page", "https://example.org/v.mp4")
        val before = other.hashId
        other.sourceUrl = "https://example.org/master.m3u8"
        assertNotEquals(before, other.hashId)
        assertEquals("https://example.org/master.m3u8".hashCode().toString(), other.hashId)
    }
}
