/*
 * Holds mutable parsing state for one stream: the TrackOutput it writes to, two mode flags fixed
 * at construction, two sparse arrays, two TsHeaderState objects and a 128-byte scratch buffer. The
 * constructor creates all of these and starts with active and complete set to false.
 */
package app.media.ts;

import android.util.SparseArray;

import extractor.TrackOutput;
import util.ParsableBitArray;

public final class TsStreamState {
    public int bytesAvailable;
    public long bytesRead;
    public long bytesWritten;
    public final TrackOutput dataSource;
    public TsHeaderState mpeg1Header;
    public final ParsableBitArray scratchBits;
    public final boolean sequential;
    public final SparseArray streams;
    public final SparseArray switchProtectionStamps;
    public long switchProtectionStart;
    public final boolean switchProtectionStatus;
    public TsHeaderState volumeControl;
    public long lastTimestamp;
    public boolean volumeFadeComplete;
    public int bufferLength;
    public byte[] buffer;
    public boolean active;
    public boolean complete;

    public TsStreamState(TrackOutput output, boolean streamMode, boolean switchMode) {
        this.dataSource = output;
        this.sequential = streamMode;
        this.switchProtectionStatus = switchMode;
        this.switchProtectionStamps = new SparseArray();
        this.streams = new SparseArray();
        this.volumeControl = new TsHeaderState();
        this.mpeg1Header = new TsHeaderState();
        // scratchBits wraps the same array as buffer, so bytes placed in buffer are what bit reads
        // see.
        byte[] scratch = this.buffer = new byte[128];
        this.scratchBits = new ParsableBitArray(scratch, 0, 0);
        this.active = false;
        this.complete = false;
        // mpeg1Header starts with isStarted and seesaw cleared.
        TsHeaderState tsHeaderState = this.mpeg1Header;
        tsHeaderState.isStarted = false;
        tsHeaderState.seesaw = false;
    }
}
