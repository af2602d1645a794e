package media.playlist;

/** A byte range of a media resource (a segment's initialization or index data). */
public final class M3u8DownloadTask {
}
