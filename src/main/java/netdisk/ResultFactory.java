/*
 * Builds a new BookmarkItem on each invoke from analytics identifiers, a media file, and name and
 * extra strings given by the caller, stamped with the current time.
 */
package netdisk;

import kotlin.jvm.functions.Function0;

import app.player2.AnalyticsParams;

public final class ResultFactory implements Function0 {
    public final AnalyticsParams source;
    public final String name;
    public final app.player2.MediaFile info;
    public final String extra;

    public ResultFactory(AnalyticsParams source, String name, app.player2.MediaFile info, String extra) {
        this.source = source;
        this.name = name;
        this.info = info;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // File id and channel id fill the second and third arguments, and the link id fills the
        // thirteenth. The media file supplies name, path, size, MIME type and platform, and the
        // caller's name comes just before them.
        AnalyticsParams analyticsParams = this.source;
        String string = analyticsParams.getFileId();
        String string2 = analyticsParams.getChannelId();
        app.player2.MediaFile mediaFile = this.info;
        String string3 = mediaFile.getName();
        String string4 = mediaFile.getPath();
        return new model.BookmarkItem(
                0,
                string,
                string2,
                "",
                0,
                this.name,
                string3,
                string4,
                mediaFile.getSize(),
                System.currentTimeMillis(),
                0L,
                this.extra,
                analyticsParams.getLinkId(),
                mediaFile.getMimeType(),
                mediaFile.getPlatform(),
                3
        );
    }
}
