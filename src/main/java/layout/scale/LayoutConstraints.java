/*
 * Two shared M3u8DownloadTask instances, one wrapping the InfiniteConstraint singleton and one
 * wrapping the ZeroConstraint singleton.
 */
package layout.scale;

public abstract class LayoutConstraints {
    public static final M3u8DownloadTask INFINITE_CONSTRAINTS = new M3u8DownloadTask(InfiniteConstraint.INSTANCE);
    public static final M3u8DownloadTask ZERO_CONSTRAINTS = new M3u8DownloadTask(ZeroConstraint.INSTANCE);
}
