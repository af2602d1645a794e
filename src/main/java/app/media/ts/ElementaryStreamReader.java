/*
 * Contract for stream parsers that create output tracks, take timed packets of bytes through
 * packetStarted, consume and packetFinished, and reset on seek.
 */
package app.media.ts;

import extractor.ExtractorOutput;
import com.google.android.exoplayer2.ParserException;
import app.player.AspectRatioHelper;
import util.ByteReader;

public interface ElementaryStreamReader {
    void consume(ByteReader data) throws ParserException;

    void createTracks(ExtractorOutput output, AspectRatioHelper idGenerator);

    void packetFinished();

    void packetStarted(long timeUs, int flags);

    void seek();
}
