/*
 * Playlist segment entry that adds a title and a cue group built from tags to the base segment
 * fields. The full constructor passes everything except the title and tags to the superclass. The
 * short constructor describes a byte range of a URL with no initialization segment, an empty
 * title, zero duration, discontinuity sequence -1, start time -9223372036854775807, no DRM data,
 * no gap tag and empty tags.
 */
package playlist;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

import app.adapter.CueGroup;
import app.adapter.CueList;

public final class MediaPlaylistEntry extends AdCounter {
    public final String title;
    public final CueGroup drmInitData;

    public MediaPlaylistEntry(
            String url,
            MediaPlaylistEntry initializationSegment,
            String title,
            long duration,
            int relativeDiscontinuitySequence,
            long relativeStartTimeUs,
            DrmInitData drmInitData,
            String fullSegmentEncryptionKeyUri,
            String encryptionIV,
            long byteRangeOffset,
            long byteRangeLength,
            boolean hasGapTag,
            List tags) {
        super(
                url,
                initializationSegment,
                duration,
                relativeDiscontinuitySequence,
                relativeStartTimeUs,
                drmInitData,
                fullSegmentEncryptionKeyUri,
                encryptionIV,
                byteRangeOffset,
                byteRangeLength,
                hasGapTag);
        this.title = title;
        // The field named drmInitData holds the group copied from tags; the DrmInitData argument
        // goes only to the superclass.
        this.drmInitData = CueGroup.copyOf(tags);
    }

    public MediaPlaylistEntry(String url, long startOffset, long length, String fullSegmentEncryptionKeyUri, String encryptionIV
    ) {
        // startOffset and length land in the byte range offset and length slots, so their order
        // here matters.
        this(
                url,
                /* initializationSegment= */ null,
                "",
                0,
                -1,
                -9223372036854775807L,
                /* drmInitData= */ null,
                fullSegmentEncryptionKeyUri,
                encryptionIV,
                startOffset,
                length,
                /* hasGapTag= */ false,
                CueList.EMPTY);
    }
}
