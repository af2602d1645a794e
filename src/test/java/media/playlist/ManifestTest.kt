package media.playlist

import com.google.android.exoplayer2.offline.StreamKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A DASH manifest copied by stream keys keeps only the named representations; dropped periods shift the rest. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {

    @Test
    fun droppedPeriodsMoveLaterOnesToTheStart() {
        val representations = List(3) { List(2) { ChannelListHolder() } }
        val periods = listOf(0L, 10_000_000L, 25_000_000L).mapIndexedTo(ArrayList()) { i, start ->
            AdConfig2("p$i", start, listOf(AdCache(i, 1, representations[i], emptyList<Any>(), emptyList<Any>(), emptyList<Any>())), emptyList<Any>())
        }
        val manifest = Manifest(40_000_000L, 40_000_000L, 0L, false, 0L, 0L, 0L, 0L, null, null, null, null, periods)

        val copy = manifest.copy(listOf(StreamKey(2, 0, 1))) as Manifest

        assertEquals(1, copy.periods.size)
        val period = copy.getPeriod(0)
        assertEquals("p2", period.id)
        assertEquals(0L, period.startTimeUs)
        assertEquals(15_000_000L, copy.startTimeUs)
        val set = period.adaptationSets.single() as AdCache
        assertSame(representations[2][1], set.channels.single())
        assertEquals(15_000_000L, copy.getPeriodDurationUs(0))
    }
}
