package playlist

import android.net.Uri
import com.facebook.appevents.u40c6_2
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The multivariant playlist's distinct urls, its copy by stream keys, and url exclusion on errors. */
@RunWith(RobolectricTestRunner::class)
class MultivariantPlaylistTest {

    private val a = Uri.parse("https://cdn.example/a.m3u8")
    private val b = Uri.parse("https://cdn.example/b.m3u8")
    private val c = Uri.parse("https://cdn.example/c.m3u8")
    private val d = Uri.parse("https://cdn.example/d.m3u8")

    private fun playlist(variants: List<Uri>, audios: List<Uri>, subtitles: List<Uri> = listOf(d)) = MultivariantPlaylist(
        "https://cdn.example/master.m3u8", listOf("#EXTM3U"),
        variants.map { Variant(it) }, emptyList<Any>(), audios.map { Rendition(it) }, subtitles.map { Rendition(it) },
        listOf(Rendition(a)), null, emptyList<Any>(), false, emptyMap<Any, Any>(), emptyList<Any>()
    )

    @Test
    fun copyKeepsTheVariantsAndRenditionsTheStreamKeysName() {
        val master = playlist(listOf(a, b), listOf(b, c))
        assertEquals(listOf(a, b, c, d), master.allUrls)

        val keys = listOf(StreamKey(1, 0), StreamKey(0, 1), StreamKey(0, 1), StreamKey(2, 0), StreamKey(1, 5))
        val copy = master.copy(keys) as MultivariantPlaylist

        assertEquals(listOf(b), copy.variants.map { (it as Variant).url })
        assertEquals(listOf(b), copy.audios.map { (it as Rendition).url })
        assertEquals(listOf(d), copy.subtitles.map { (it as Rendition).url })
        assertTrue(copy.videos.isEmpty() && copy.closedCaptions.isEmpty())
        assertEquals(listOf(b, d), copy.allUrls)
    }

    private fun tracker(): PaidEventHandler {
        val tracker = PaidEventHandler()
        tracker.multivariantLayout = playlist(listOf(a, b), emptyList())
        tracker.snapshot[a] = DeviceIds()
        tracker.snapshot[b] = DeviceIds()
        return tracker
    }

    private fun httpError(code: Int) = u40c6_2(
        HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), DataSpec(a), ByteArray(0)), 1, 0
    )

    @Test
    fun aFailingVariantIsExcludedForAMinuteWhileAnotherIsLeft() {
        val tracker = tracker()
        val listener = PlaylistListener(tracker)
        tracker.listeners.add(listener)

        assertFalse(listener.onPlaylistLoadError(a, httpError(404), false))
        assertTrue(tracker.snapshot[a]!!.excludeUntilMs > 0)
        assertEquals(0L, tracker.snapshot[b]!!.excludeUntilMs)

        // With a excluded only b is left, so a failure of b excludes nothing.
        listener.onPlaylistLoadError(b, httpError(500), false)
        assertEquals(0L, tracker.snapshot[b]!!.excludeUntilMs)

        listener.onPlaylistChanged()
        assertTrue(tracker.listeners.isEmpty())
    }

    @Test
    fun otherErrorsAndALoadedPrimaryPlaylistExcludeNothing() {
        val tracker = tracker()
        val listener = PlaylistListener(tracker)
        listener.onPlaylistLoadError(a, httpError(401), false)
        listener.onPlaylistLoadError(a, u40c6_2(IOException("reset"), 1, 0), false)
        assertEquals(0L, tracker.snapshot[a]!!.excludeUntilMs)

        tracker.open = Any()
        listener.onPlaylistLoadError(a, httpError(404), false)
        assertEquals(0L, tracker.snapshot[a]!!.excludeUntilMs)
    }
}
