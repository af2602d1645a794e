/*
 * Reads a raw AC-3 stream by pulling fixed-size chunks from the input and feeding them to one
 * AudioElementaryReader in AC-3 mode. sniff skips leading ID3 tags and then requires four
 * back-to-back sync frames found within 8192 bytes. init creates the single track and a
 * ConstantSeekMap with an unset duration. Each read call passes one chunk to the reader, which
 * gets a start time of 0 on the first read after construction or seek.
 */
package app.media.ts;

import java.io.IOException;

import audio.AudioHeaderParser;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.StreamInput;
import app.player.AspectRatioHelper;
import com.google.android.exoplayer2.extractor.PositionHolder;
import seekmap.ConstantSeekMap;
import util.ByteReader;

public final class AudioExtractor implements Extractor {
    /**
     * No language is given, and index 0 selects the AC-3 header path.
     */
    public final AudioElementaryReader reader = new AudioElementaryReader(null, 0);
    public final ByteReader scratch = new ByteReader(2786);
    public boolean startedPacket;

    @Override // extractor.Extractor
    public final void seek(long position, long timeUs) {
        // Clearing startedPacket makes the next read call packetStarted(0) again, so timestamps
        // restart at 0 whatever the seek target.
        this.startedPacket = false;
        this.reader.seek();
    }

    @Override // extractor.Extractor
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        ByteReader byteReader = this.scratch;
        int bytesRead = ((StreamInput) input).read(byteReader.data, 0, 2786);
        // -1 signals end of input; otherwise 0 asks for another read.
        if (bytesRead == -1) {
            return -1;
        }
        // The limit is set to the bytes just read, so the reader sees no leftover data from a
        // larger earlier chunk.
        byteReader.setPosition(0);
        byteReader.setLimit(bytesRead);
        if (!this.startedPacket) {
            // The stream carries no timestamps here, so the first frame gets time 0 and later
            // frames advance by the frame duration.
            this.reader.packetStarted(0L, 4);
            this.startedPacket = true;
        }
        this.reader.consume(byteReader);
        return 0;
    }

    @Override // extractor.Extractor
    public final void init(ExtractorOutput output) {
        AspectRatioHelper idGenerator = new AspectRatioHelper(0, 1);
        this.reader.createTracks(output, idGenerator);
        output.endTracks();
        output.seekMap(new ConstantSeekMap(-9223372036854775807L));
    }

    @Override // extractor.Extractor
    public final void release() {
    }

    @Override // extractor.Extractor
    public final boolean sniff(ExtractorInput input) throws IOException {
        ByteReader peekBuffer = new ByteReader(10);
        StreamInput streamInput;
        int startPosition = 0;
        // skip any leading ID3 tags
        while (true) {
            byte[] data = peekBuffer.data;
            streamInput = (StreamInput) input;
            streamInput.peekFully(data, 0, 10, false);
            peekBuffer.setPosition(0);
            // On an ID3 marker, the tag size follows 3 bytes of version and flags. The loop
            // repeats because several tags may be stacked.
            if (peekBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            peekBuffer.skipBytes(3);
            int tagSize = peekBuffer.readSynchsafeInt();
            // Each tag costs its 10-byte header plus its body, so a tag of size 1000 moves the
            // start by 1010.
            startPosition += tagSize + 10;
            streamInput.advancePeekPosition(tagSize, false);
        }
        streamInput.peekPosition = 0;
        streamInput.advancePeekPosition(startPosition, false);
        int syncCount = 0;
        int position = startPosition;
        // require several consecutive AC-3 sync frames
        while (true) {
            streamInput.peekFully(peekBuffer.data, 0, 6, false);
            peekBuffer.setPosition(0);
            // At a non-sync position, peeking restarts one byte further on and the frame count
            // resets. The search gives up once 8192 positions past the start have been tried.
            if (peekBuffer.readUnsignedShort() != 2935) {
                streamInput.peekPosition = 0;
                position++;
                if (position - startPosition >= 8192) {
                    return false;
                }
                streamInput.advancePeekPosition(position, false);
                syncCount = 0;
                continue;
            }
            // Four frames in a row, each found exactly where the previous frame size pointed,
            // accept the stream.
            if (++syncCount >= 4) {
                return true;
            }
            byte[] header = peekBuffer.data;
            int frameSize;
            if (header.length < 6) {
                frameSize = -1;
            } else if ((header[5] & 0xf8) >> 3 > 10) {
                frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
            } else {
                byte sizeCode = header[4];
                frameSize = AudioHeaderParser.getAc3SyncframeSize((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
            }
            if (frameSize == -1) {
                return false;
            }
            // Six header bytes were already peeked, so skipping the rest lands where the next sync
            // word must be.
            frameSize -= 6;
            streamInput.advancePeekPosition(frameSize, false);
        }
    }
}
