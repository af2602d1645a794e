/*
 * Holds the collected parts of one subtitle display: page size and offset, bitmap size, a
 * 256-entry palette and the gathered pixel bytes.
 */
package app.subtitle.dvb;

import util.ByteReader;

public final class DvbDecoderState {
    public final ByteReader pixelData = new ByteReader();
    public final int[] palette = new int[256];
    public boolean hasPalette;
    public int pageWidth;
    public int pageHeight;
    public int offsetX;
    public int offsetY;
    public int bitmapWidth;
    public int bitmapHeight;
}
