/*
 * Decodes one packet of bitmap subtitles into zero or more cues. When a packet starts with 0x78 it
 * is run through an Inflater first. The data is then walked as segments, each with a type byte and
 * a two-byte length. Palette, object and page segments fill the shared DvbDecoderState. Each 0x80
 * segment turns the collected state into a cue if every part is present, then clears it. Buffers
 * and state are fields reused on every call.
 */
package app.subtitle.dvb;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import core.model.SubtitleResult;

import util.ByteReader;
import util.SubtitleUtil;

import app.subtitle.base.DecoderThread;
import app.subtitle.base.SubtitleCue;
import app.subtitle.base.SubtitleOutput;

public final class DvbSubtitleDecoder extends DecoderThread {
    public final ByteReader buffer = new ByteReader();
    public final ByteReader inflatedBuffer = new ByteReader();
    public Inflater inflater;
    public final DvbDecoderState state = new DvbDecoderState();

    @Override
    public final SubtitleOutput decode(byte[] data, int length, boolean reset) {
        ByteReader sb = this.buffer;
        sb.setData(data, length);
        // If inflate reports failure, sb keeps the original bytes and they are parsed as they are.
        if (sb.bytesLeft() > 0 && sb.peekUnsignedByte() == 0x78) {
            // The Inflater is created on first need and kept for later packets.
            if (this.inflater == null) this.inflater = new Inflater();
            if (SubtitleUtil.inflate(sb, this.inflatedBuffer, this.inflater)) {
                sb.setData(this.inflatedBuffer.data, this.inflatedBuffer.limit);
            }
        }
        DvbDecoderState state = this.state;
        // State is cleared at the start of every packet, so parts left by an earlier packet never
        // mix into this one's cue.
        state.pageWidth = 0;
        state.pageHeight = 0;
        state.offsetX = 0;
        state.offsetY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        ByteReader pixelData = state.pixelData;
        pixelData.reset(0);
        state.hasPalette = false;
        ArrayList blocks = new ArrayList();
        // Each segment needs its 3-byte header; fewer trailing bytes are ignored.
        while (sb.bytesLeft() >= 3) {
            int limit = sb.limit;
            int segmentType = sb.readUnsignedByte();
            int segmentLength = sb.readUnsignedShort();
            int nextPosition = sb.pos + segmentLength;
            // A segment whose declared length runs past the data ends parsing, because jumping to
            // the limit leaves no bytes for the loop.
            if (nextPosition > limit) {
                sb.setPosition(limit);
            } else {
                int[] palette = state.palette;
                if (segmentType != 0x80) {
                    switch (segmentType) {
                        case 0x14: // paletteDefinition
                            // The body is 2 leading bytes plus 5 bytes per entry, so its length
                            // must be 2 mod 5; for example, length 27 gives 5 entries.
                            if (segmentLength % 5 == 2) {
                                sb.skipBytes(2);
                                // Indices not named in this segment become 0, which is fully
                                // transparent.
                                Arrays.fill(palette, 0);
                                int entryCount = segmentLength / 5;
                                for (int i = 0; i < entryCount; i++) {
                                    int index = sb.readUnsignedByte();
                                    int y = sb.readUnsignedByte();
                                    int cr = sb.readUnsignedByte();
                                    int cb = sb.readUnsignedByte();
                                    int a = sb.readUnsignedByte();
                                    // BT.601 YCbCr to RGB conversion
                                    double yd = (double) y;
                                    double crd = (double) (cr - 128);
                                    double cbd = (double) (cb - 128);
                                    // Alpha goes into bits 24-31, red into 16-23, green into 8-15
                                    // and blue into 0-7, each clamped to 0-255; for example, y, cr
                                    // and cb all 128 give gray 128 in every channel.
                                    palette[index] = (SubtitleUtil.clamp((int)(yd + crd * 1.402), 0, 255) << 16)
                                            | (a << 24)
                                            | (SubtitleUtil.clamp((int)(yd - cbd * 0.34414 - crd * 0.71414), 0, 255) << 8)
                                            | SubtitleUtil.clamp((int)(yd + cbd * 1.772), 0, 255);
                                }
                                state.hasPalette = true;
                            }
                            break;
                        case 0x15: // objectData
                            if (segmentLength >= 4) {
                                // Skips 3 bytes, then reads a flag byte. With bit 0x80 set, the
                                // segment carries a 24-bit length, a width and a height, and
                                // restarts the pixel buffer. Otherwise its bytes continue the
                                // current buffer.
                                sb.skipBytes(3);
                                boolean codedInSections = (sb.readUnsignedByte() & 0x80) != 0;
                                int remaining = segmentLength - 4;
                                if (codedInSections) {
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int last = sb.readUnsignedInt24();
                                    // The 24-bit length includes the 4 bytes of width and height,
                                    // so 104 sizes the pixel buffer at 100 bytes; a value below 4
                                    // drops the segment.
                                    if (last < 4) {
                                        break;
                                    }
                                    state.bitmapWidth = sb.readUnsignedShort();
                                    state.bitmapHeight = sb.readUnsignedShort();
                                    pixelData.reset(last - 4);
                                    // The header here is 3 skipped bytes, 1 flag byte, 3 length
                                    // bytes and 4 size bytes, 11 in all.
                                    remaining = segmentLength - 11;
                                }
                                int pos = pixelData.pos;
                                int lim = pixelData.limit;
                                // Copies only what still fits, so bytes past the declared size are
                                // dropped. Later segments append until pos reaches limit. Without
                                // a starting segment the limit is 0 and nothing is copied.
                                if (pos < lim && remaining > 0) {
                                    int num = Math.min(remaining, lim - pos);
                                    sb.readBytes(pixelData.data, pos, num);
                                    pixelData.setPosition(pos + num);
                                }
                            }
                            break;
                        case 0x16: // pageData
                            // 19 bytes are needed: four for the page size, eleven skipped and four
                            // for the offset.
                            if (segmentLength >= 19) {
                                state.pageWidth = sb.readUnsignedShort();
                                state.pageHeight = sb.readUnsignedShort();
                                sb.skipBytes(11);
                                state.offsetX = sb.readUnsignedShort();
                                state.offsetY = sb.readUnsignedShort();
                            }
                            break;
                    }
                } else {
                    SubtitleCue cue = null;
                    // A cue is built only when the page and bitmap sizes are non-zero, the pixel
                    // count fits in an int, the pixel buffer is non-empty and fully filled, and a
                    // palette was read.
                    if (state.pageWidth != 0 && state.pageHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0 && (long) state.bitmapWidth * state.bitmapHeight <= Integer.MAX_VALUE && pixelData.limit != 0 && pixelData.pos == pixelData.limit && state.hasPalette) {
                        pixelData.setPosition(0);
                        int[] argb = new int[state.bitmapWidth * state.bitmapHeight];
                        int pixelIndex = 0;
                        // Decoding stops at the end of the bitmap or of the data; pixels not
                        // reached stay 0.
                        while (pixelIndex < argb.length && pixelData.bytesLeft() > 0) {
                            int code = pixelData.readUnsignedByte();
                            // A non-zero byte is one pixel of that palette entry. After a zero
                            // byte, a zero flag byte is skipped with no output. Bit 0x40 widens
                            // the run length to 14 bits, and bit 0x80 adds a palette index,
                            // otherwise the run uses color 0. For example, 00 C0 0A 07 gives 10
                            // pixels of palette entry 7.
                            if (code != 0) {
                                argb[pixelIndex++] = palette[code];
                            } else {
                                int flags = pixelData.readUnsignedByte();
                                if (flags == 0) continue;
                                int runLen;
                                if ((flags & 0x40) == 0) {
                                    runLen = flags & 0x3F;
                                } else {
                                    runLen = (flags & 0x3F) << 8 | pixelData.readUnsignedByte();
                                }
                                int paletteIndex = ((flags & 0x80) == 0) ? 0 : pixelData.readUnsignedByte();
                                int color = ((flags & 0x80) == 0) ? 0 : palette[paletteIndex];
                                // Runs are cut at the bitmap's end, so a long run cannot write
                                // past argb.
                                int end = Math.min(pixelIndex + runLen, argb.length);
                                Arrays.fill(argb, pixelIndex, end, color);
                                pixelIndex = end;
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(argb, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                        // Position and size are fractions of the page; for example, offset 160 on
                        // a 640-wide page gives left 0.25.
                        float left = (float) state.offsetX / (float) state.pageWidth;
                        float top = (float) state.offsetY / (float) state.pageHeight;
                        float cueW = (float) state.bitmapWidth / (float) state.pageWidth;
                        float cueH = (float) state.bitmapHeight / (float) state.pageHeight;
                        cue = new SubtitleCue(null, null, null, bitmap, top, 0, 0, left, 0, -0x80000000, -3.4028235E38f, cueW, cueH, false, -16777216, -0x80000000, 0.0f);
                    }
                    // State is cleared after each 0x80 segment whether or not a cue was made, so
                    // one packet can carry several displays in turn.
                    state.pageWidth = 0;
                    state.pageHeight = 0;
                    state.offsetX = 0;
                    state.offsetY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    pixelData.reset(0);
                    state.hasPalette = false;
                    if (cue != null) blocks.add(cue);
                }
                // Parsing resumes right after the declared length, however many bytes the handler
                // read, so unknown segment types are skipped here.
                sb.setPosition(nextPosition);
            }
        }
        // The list is empty when no 0x80 segment completed a cue.
        return new SubtitleResult(Collections.unmodifiableList(blocks), 2);
    }
}
