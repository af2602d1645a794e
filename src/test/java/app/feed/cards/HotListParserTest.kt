package app.feed.cards

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hot search phrases of /v1/app/recommend_hot_search_phrase as the home wheel gets them. */
@RunWith(RobolectricTestRunner::class)
class HotListParserTest {

    @Test
    fun phrasesKeepTheirOrderAndEmptyOnesAreDropped() {
        val phrases = HotListParser.HOT_LIST_PARSER.apply("[\"cats\",\"\",\"dogs\",\"birds\"]")
        assertEquals(listOf("cats", "dogs", "birds"), phrases)
    }

    @Test(expected = JSONException::class)
    fun aBodyThatIsNotAListFailsTheRequest() {
        HotListParser.HOT_LIST_PARSER.apply("{\"code\":500}")
    }
}
