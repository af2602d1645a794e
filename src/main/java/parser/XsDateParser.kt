package parser

import android.net.Uri
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.util.Util
import java.io.InputStream

/** Parses a server time answered as an xs:dateTime line into milliseconds since the epoch. */
class XsDateParser : ParsingLoadable.Parser<Long> {
    override fun parse(uri: Uri, inputStream: InputStream): Long {
        val line = inputStream.bufferedReader(Charsets.UTF_8).readLine() ?: ""
        return Util.parseXsDateTime(line)
    }
}
