package media.playlist;

/**
 * How a DASH representation's segments are laid out: its initialization data, the timescale its
 * times are counted in, and the presentation time offset.
 */
public abstract class SegmentBase {
    public final M3u8DownloadTask initialization;
    public final long timescale;
    public final long presentationTimeOffset;

    public SegmentBase(M3u8DownloadTask initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }
}
