/*
 * Segment record that extends SegmentBase with two final offset fields; the task and the two long
 * values go straight to the superclass constructor.
 */
package media.playlist;

public final class VideoRow extends SegmentBase {
    public final long endOffsetUs;
    public final long startOffsetUs;

    public VideoRow(M3u8DownloadTask downloadTask, long primary, long secondary, long startOffsetUs, long endOffsetUs) {
        super(downloadTask, primary, secondary);
        this.startOffsetUs = startOffsetUs;
        this.endOffsetUs = endOffsetUs;
    }
}
