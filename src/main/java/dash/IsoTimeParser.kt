package dash

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.ParsingLoadable
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Parses a server time answered as an ISO 8601 line ("2014-06-19T23:07:42Z", or with a +hh:mm
 * offset) into milliseconds since the epoch.
 */
class IsoTimeParser : ParsingLoadable.Parser<Long> {
    override fun parse(uri: Uri, inputStream: InputStream): Long {
        val line = inputStream.bufferedReader(Charsets.UTF_8).readLine() ?: ""
        try {
            val matcher = TIMESTAMP.matcher(line)
            if (!matcher.matches()) {
                throw ParserException.createForMalformedManifest("Couldn't parse timestamp: $line", null)
            }
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            var timeMs = format.parse(matcher.group(1)!!)!!.time
            if (matcher.group(2) != "Z") {
                val sign = if (matcher.group(4) == "+") 1L else -1L
                val hours = matcher.group(5)!!.toLong()
                val minutes = matcher.group(7)?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
                timeMs -= sign * (hours * 60 + minutes) * 60 * 1000
            }
            return timeMs
        } catch (e: ParseException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    private companion object {
        val TIMESTAMP: Pattern = Pattern.compile("(.+?)(Z|((\\+|-|\u2212)(\\d\\d)(:?(\\d\\d))?))")
    }
}
