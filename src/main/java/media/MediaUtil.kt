package media

import app.dispatch2.ParseFailure
import com.google.android.exoplayer2.util.Util

/** Media helpers (as ExoPlayer's Util provides them). */
object MediaUtil {
    /** The platform's API level. */
    @JvmField
    val sdkInt: Int = Util.SDK_INT

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = Util.areEqual(a, b)

    /** Parses an xs:dateTime value ("2014-06-19T23:07:42.051Z") to milliseconds since the epoch. */
    @JvmStatic
    @Throws(ParseFailure::class)
    fun parseDateTime(value: String): Long = Util.parseXsDateTime(value)

    /** Milliseconds to microseconds (an unset time stays unset). */
    @JvmStatic
    fun toMicros(timeMs: Long): Long = Util.msToUs(timeMs)

    /** Formats with the US locale, so numbers never use local digits. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(java.util.Locale.US, format, *args)
}
