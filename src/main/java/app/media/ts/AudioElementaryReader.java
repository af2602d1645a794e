/*
 * Cuts an AC-3 (index 0) or AC-4 (index 1) audio byte stream into whole frames and hands each
 * frame to a TrackOutput as a timed sample. consume drives a three-state machine whose position is
 * kept in fields across calls. State 0 scans for the two-byte sync word. State 1 gathers a
 * fixed-size header into dataBuffer and parses it through headerBits, which wraps the same array.
 * State 2 copies the rest of the frame. createTracks must run before consume so that output is
 * set; packetStarted supplies the start time that each finished frame advances, and seek returns
 * everything to sync search.
 */
package app.media.ts;

import ac3.AudioFrameHeader;
import ac4.SyncLock;
import audio.AudioHeaderParser;
import extractor.ExtractorOutput;
import extractor.TrackOutput;
import app.dispatch2.Format;
import media.FormatBuilder;
import app.player.AspectRatioHelper;
import util.A3SettingsHelper;
import util.ByteReader;
import util.ParsableBitArray;
import util.SubtitleUtil;

public final class AudioElementaryReader implements ElementaryStreamReader {
    /**
     * Bytes of the current frame collected so far, header included. In state 1 it is the write
     * offset into dataBuffer; in state 2 it keeps growing toward sampleSize.
     */
    public int bytesRead;
    /**
     * Holds the raw header bytes. Its array is the same one headerBits parses, so the bytes copied
     * here in state 1 are what the header parser reads.
     */
    public final ByteReader dataBuffer;
    /**
     * Last format announced to output. Each parsed header is compared with it field by field, so a
     * new Format is sent only when the channel count, sample rate or MIME type changes.
     */
    public Format format;
    public final ParsableBitArray headerBits;
    public final int index;
    /**
     * Format id taken from the id generator in createTracks.
     */
    public String formatId;
    public TrackOutput output;
    /**
     * Total size in bytes of the current frame, header included, as given by the parsed header.
     */
    public int sampleSize;
    /**
     * Duration of one frame in microseconds, added to timeUs after each written sample.
     */
    public long sampleTimeUs;
    /**
     * True when the previous scanned byte was the first sync byte, so a sync word split across two
     * consume calls is still found.
     */
    public boolean seenFirstSync;
    /**
     * 0 searches for sync, 1 reads the header, and 2 copies the frame body.
     */
    public int state;
    /**
     * Timestamp for the next sample, or the sentinel -9223372036854775807 when none is known yet.
     * While it holds the sentinel, frame bytes are copied but no sample is committed.
     */
    public long timeUs;
    public final String language;

    /**
     * Both index branches do the same work. A fresh id is generated first, then its string form
     * becomes formatId and its numeric id opens a track of type 1 on the extractor output.
     */
    @Override // app.media.ts.ElementaryStreamReader
    public final void createTracks(ExtractorOutput output, AspectRatioHelper idGenerator) {
        switch (this.index) {
            case 0:
                idGenerator.generateNewId();
                idGenerator.checkIdGenerated();
                this.formatId = (String) idGenerator.idString;
                idGenerator.checkIdGenerated();
                this.output = output.track(idGenerator.currentId, 1);
                return;
            default:
                idGenerator.generateNewId();
                idGenerator.checkIdGenerated();
                this.formatId = (String) idGenerator.idString;
                idGenerator.checkIdGenerated();
                this.output = output.track(idGenerator.currentId, 1);
                return;
        }
    }

    @Override // app.media.ts.ElementaryStreamReader
    public final void packetFinished() {
        int i = this.index;
    }

    /**
     * Drops any partial frame and pending sync byte and forgets the timestamp. After a seek, no
     * sample is committed until packetStarted supplies a new time.
     */
    @Override // app.media.ts.ElementaryStreamReader
    public final void seek() {
        switch (this.index) {
            case 0:
                this.state = 0;
                this.bytesRead = 0;
                this.seenFirstSync = false;
                this.timeUs = -9223372036854775807L;
                return;
            default:
                this.state = 0;
                this.bytesRead = 0;
                this.seenFirstSync = false;
                this.timeUs = -9223372036854775807L;
                return;
        }
    }

    /**
     * Only a real timestamp replaces timeUs. The unset sentinel leaves the running time from
     * earlier frames in place, and flags are ignored.
     */
    @Override // app.media.ts.ElementaryStreamReader
    public final void packetStarted(long timeUs, int flags) {
        switch (this.index) {
            case 0:
                if (timeUs != -9223372036854775807L) {
                    this.timeUs = timeUs;
                    return;
                }
                return;
            default:
                if (timeUs != -9223372036854775807L) {
                    this.timeUs = timeUs;
                    return;
                }
                return;
        }
    }

    private final void parseBody() {
    }

    private final void parseHeader() {
    }

    /**
     * Loops until data is empty, switching on state at each pass. A frame may span many calls
     * because bytesRead, state and seenFirstSync persist in fields.
     */
    @Override // app.media.ts.ElementaryStreamReader
    public final void consume(ByteReader data) {
        switch (this.index) {
            case 0:
                A3SettingsHelper.resetOutput(this.output);
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    ByteReader byteReader = this.dataBuffer;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState == 2) {
                                // Copies no more than the frame still lacks. For example,
                                // sampleSize 1536 with the 128 header bytes already written leaves
                                // 1408 bytes, which may arrive over several calls.
                                int bytesToWrite = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                                TrackOutput trackOutput = this.output;
                                trackOutput.bytesWritten(bytesToWrite, data);
                                int newBytesRead = this.bytesRead + bytesToWrite;
                                this.bytesRead = newBytesRead;
                                int size = this.sampleSize;
                                if (newBytesRead == size) {
                                    long sampleTime = this.timeUs;
                                    // Without a known time, the frame bytes have been written but
                                    // no sample is committed.
                                    if (sampleTime != -9223372036854775807L) {
                                        // The sample spans the whole frame, header included, and
                                        // carries flag value 1.
                                        trackOutput.writeSample(sampleTime, 1, size, 0, null);
                                        // Consecutive frames get consecutive times, for example 0,
                                        // 32000 and 64000 µs for 32000 µs frames.
                                        this.timeUs += this.sampleTimeUs;
                                    }
                                    // Returns to sync search for the next frame.
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] headerData = byteReader.data;
                            // Reads only what is still missing of the 128 header bytes. It
                            // continues at offset bytesRead, which starts at 2 because the sync
                            // word is already stored.
                            int min = Math.min(data.bytesLeft(), 128 - this.bytesRead);
                            data.readBytes(headerData, this.bytesRead, min);
                            int newBytesRead = this.bytesRead + min;
                            this.bytesRead = newBytesRead;
                            if (newBytesRead == 128) {
                                ParsableBitArray bits = this.headerBits;
                                // headerBits shares the array just filled, so parsing starts at
                                // its first bit.
                                bits.setPosition(0);
                                AudioFrameHeader frameHeader = AudioHeaderParser.parseAc3Header(bits);
                                Format currentFormat = this.format;
                                String mimeType = (String) frameHeader.mimeType;
                                int sampleRate = frameHeader.sampleRate;
                                int channelCount = frameHeader.channelCount;
                                // A new Format is built only when none exists yet or when the
                                // channel count, sample rate or MIME type differs. An unchanged
                                // stream therefore announces its format once.
                                if (currentFormat == null || channelCount != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !SubtitleUtil.areEqual(mimeType, currentFormat.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = this.formatId;
                                    builder.sampleMimeType = mimeType;
                                    builder.channelCount = channelCount;
                                    builder.sampleRate = sampleRate;
                                    builder.language = this.language;
                                    this.format = new Format(builder);
                                    this.output.format(this.format);
                                }
                                this.sampleSize = frameHeader.frameSize;
                                // Frame duration comes from samples per frame and the sample rate:
                                // 1536 samples at 48000 Hz gives 1536 * 1000000 / 48000 = 32000
                                // µs. format is non-null here because the branch above sets it
                                // when it was missing.
                                this.sampleTimeUs = frameHeader.sampleCount * 1000000L / this.format.sampleRate;
                                byteReader.setPosition(0);
                                // The buffered header is written first so the sample holds the
                                // full frame. bytesRead stays at 128, so state 2 copies only the
                                // remainder.
                                this.output.bytesWritten(128, byteReader);
                                this.state = 2;
                            }
                        }
                    } else {
                        // look for the 0x0B 0x77 sync word
                        while (true) {
                            if (data.bytesLeft() > 0) {
                                if (this.seenFirstSync) {
                                    int syncByte = data.readUnsignedByte();
                                    // 0x77 after 0x0B completes the sync word. Both bytes are put
                                    // back at the start of the header buffer because they were
                                    // already consumed from data.
                                    if (syncByte == 119) {
                                        this.seenFirstSync = false;
                                        this.state = 1;
                                        byte[] header = byteReader.data;
                                        header[0] = 11;
                                        header[1] = 119;
                                        this.bytesRead = 2;
                                        break;
                                    } else if (syncByte == 11) {
                                        this.seenFirstSync = true;
                                    } else {
                                        this.seenFirstSync = false;
                                    }
                                } else if (data.readUnsignedByte() == 11) {
                                    this.seenFirstSync = true;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                return;
            default:
                // AC-4 path, with the same three states but a 16-byte header.
                A3SettingsHelper.resetOutput(this.output);
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    ByteReader byteReader = this.dataBuffer;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState == 2) {
                                int bytesToWrite = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                                TrackOutput trackOutput = this.output;
                                trackOutput.bytesWritten(bytesToWrite, data);
                                int newBytesRead = this.bytesRead + bytesToWrite;
                                this.bytesRead = newBytesRead;
                                int size = this.sampleSize;
                                if (newBytesRead == size) {
                                    long sampleTime = this.timeUs;
                                    if (sampleTime != -9223372036854775807L) {
                                        trackOutput.writeSample(sampleTime, 1, size, 0, null);
                                        this.timeUs += this.sampleTimeUs;
                                    }
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] headerData = byteReader.data;
                            // Reads toward the 16-byte header, starting at offset 2 after the
                            // stored sync word.
                            int min = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                            data.readBytes(headerData, this.bytesRead, min);
                            int newBytesRead = this.bytesRead + min;
                            this.bytesRead = newBytesRead;
                            if (newBytesRead == 16) {
                                ParsableBitArray bits = this.headerBits;
                                bits.setPosition(0);
                                SyncLock syncInfo = AudioHeaderParser.parseAc4Header(bits);
                                Format currentFormat = this.format;
                                int sampleRate = syncInfo.sampleRate;
                                // The AC-4 format is always announced as two channels with MIME
                                // type audio/ac4. Only a changed sample rate, or having no format
                                // yet, triggers a new one.
                                if (currentFormat == null || 2 != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = this.formatId;
                                    builder.sampleMimeType = "audio/ac4";
                                    builder.channelCount = 2;
                                    builder.sampleRate = sampleRate;
                                    builder.language = this.language;
                                    this.format = new Format(builder);
                                    this.output.format(this.format);
                                }
                                this.sampleSize = syncInfo.frameSize;
                                // Uses the same duration rule as the AC-3 path, with the AC-4
                                // sample count and rate.
                                this.sampleTimeUs = syncInfo.sampleCount * 1000000L / this.format.sampleRate;
                                byteReader.setPosition(0);
                                // The header goes out first. bytesRead stays at 16, so state 2
                                // copies sampleSize minus 16 more bytes.
                                this.output.bytesWritten(16, byteReader);
                                this.state = 2;
                            }
                        }
                    } else {
                        // look for the 0xAC 0x40 or 0xAC 0x41 sync word
                        while (true) {
                            if (data.bytesLeft() > 0) {
                                if (this.seenFirstSync) {
                                    int syncByte = data.readUnsignedByte();
                                    // Another 0xAC may start the sync word, so the flag stays set.
                                    if (syncByte == 172) {
                                        this.seenFirstSync = true;
                                    } else {
                                        this.seenFirstSync = false;
                                        if (syncByte == 64 || syncByte == 65) {
                                            this.state = 1;
                                            byte[] header = byteReader.data;
                                            header[0] = -84;
                                            // The second sync byte is stored as read (0x40 or
                                            // 0x41), so the header parser sees the actual sync
                                            // word.
                                            header[1] = syncByte != 65 ? (byte) 64 : 65;
                                            this.bytesRead = 2;
                                            break;
                                        }
                                    }
                                } else if (data.readUnsignedByte() == 172) {
                                    this.seenFirstSync = true;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * index 1 gets a 16-byte header buffer for AC-4, and any other index gets 128 bytes for AC-3.
     * The same array backs both headerBits and dataBuffer.
     */
    public AudioElementaryReader(String language, int index) {
        this.index = index;
        byte[] buffer;
        switch (this.index) {
            case 1:
                buffer = new byte[16];
                this.headerBits = new ParsableBitArray(buffer, 16);
                this.dataBuffer = new ByteReader(buffer);
                this.state = 0;
                this.bytesRead = 0;
                this.seenFirstSync = false;
                this.timeUs = -9223372036854775807L;
                this.language = language;
                return;
            // bytesRead and seenFirstSync are not set here. Their Java defaults, 0 and false,
            // match the initial sync-search state.
            default:
                buffer = new byte[128];
                this.headerBits = new ParsableBitArray(buffer, buffer.length);
                this.dataBuffer = new ByteReader(buffer);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.language = language;
                return;
        }
    }
}
