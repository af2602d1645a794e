/*
 * Track output that forwards format, data and sample metadata to a delegate, and cuts samples off
 * from a switch time on. format merges the manifest format in when one was given, records the
 * result and passes it on. Metadata at or after switchTimeUs swaps the delegate for a discarding
 * output, and every later call then lands there. delegate starts null and has to be set before
 * anything is forwarded.
 */
package extractor;

import java.io.IOException;

import util.ByteReader;

import app.dispatch2.Format;

import track.CryptoData;
import track.DiscardingTrackOutput;
import track.TrackOutput;

import upstream.AdCounter;

import billing.LogMessageBuilder;

public final class ForwardingTrackOutput implements TrackOutput {
    public final DiscardingTrackOutput nullOutput;
    public final int trackId;
    public final Format manifestFormat;
    public TrackOutput delegate;
    public long switchTimeUs;
    public Format currentFormat;

    public ForwardingTrackOutput(int periodIndex, int trackId, Format manifestFormat) {
        this.trackId = trackId;
        this.manifestFormat = manifestFormat;
        this.nullOutput = new DiscardingTrackOutput();
    }



    @Override
    public final void format(Format format) {
        if (manifestFormat != null) {
            format = format.withManifestFormat(manifestFormat);
        }

        currentFormat = format;
        delegate.format(format);
    }

    @Override
    public final void appendData(int length, ByteReader reader) {
        // Data goes through a shared helper together with this output instead of straight to the
        // delegate; appendDelegateData is the direct route.
        LogMessageBuilder.writeSampleData(this, reader, length);
    }

    @Override
    public final void sampleMetadata(
            long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        // -9223372036854775807 equals Long.MIN_VALUE + 1 and disables the switch; with
        // switchTimeUs 5000000, a sample at 4999999 passes and one at 5000000 triggers discarding.
        // The swap is permanent, so even earlier timestamps after it are discarded.
        if (switchTimeUs != -9223372036854775807L && timeUs >= switchTimeUs) {
            // From the switch time on, samples are discarded
            delegate = nullOutput;
        }
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    @Override
    public final int readSampleData(
            AdCounter input, int length, boolean allowEndOfInput) throws IOException {
        return delegate.readSampleData(input, length, allowEndOfInput);
    }

    @Override
    public final void appendDelegateData(int length, ByteReader reader) {
        delegate.appendData(length, reader);
    }
}
