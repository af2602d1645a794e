/*
 * Lazily builds a BookmarkItem for a cloud file. The caller supplies title, subtitle, author and
 * source. The file's metadata, read when invoke runs, supplies name, size, link and MIME type, and
 * the current time is the timestamp.
 */
package netdisk;

import kotlin.jvm.functions.Function0;

import cloud.model.FileInfo;
import cloud.model.CloudFolder;

public final class MetaInfoBuilder implements Function0 {
    public final FileInfo provider;
    public final String title;
    public final String subtitle;
    public final String author;
    public final String source;

    public MetaInfoBuilder(FileInfo fileInfo, String title, String subtitle, String author, String source) {
        this.provider = fileInfo;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        String id;
        // The metadata may be null. Each field then falls back, giving an empty name and link,
        // size 0 and MIME type video/xxx, so the item is still built.
        CloudFolder fileMeta = this.provider.getFileMeta();
        String id_save = fileMeta != null ? fileMeta.getName() : null;
        if (id_save == null) {
            id_save = "";
        }
        
        long fileSize = fileMeta != null ? fileMeta.getSize() : 0L;
        // The time is read when invoke runs, so separate calls give different timestamps.
        long id_timestamp = System.currentTimeMillis();
        String id_source = fileMeta != null ? fileMeta.getLink() : null;
        if (id_source == null) {
            id_source = "";
        }
        
        String webPath = fileMeta != null ? fileMeta.getMimeType() : null;
        if (webPath == null) {
            webPath = "video/xxx";
        }
        
        // The caller's source string is passed right after the MIME type.
        id = this.source;
        return new model.BookmarkItem(
                0,
                this.title,
                this.subtitle,
                "",
                0,
                this.author,
                id_save,
                "",
                fileSize,
                id_timestamp,
                0L,
                "",
                id_source,
                webPath,
                id,
                3
        );
    }
}
