package playlist;

import com.google.android.exoplayer2.drm.DrmInitData;

/**
 * What every media playlist segment has: its url and initialization segment, duration, place in
 * the timeline, encryption and byte range.
 */
public class AdCounter {
    public final String url;
    public final MediaPlaylistEntry initializationSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final DrmInitData drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIV;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public AdCounter(
            String url,
            MediaPlaylistEntry initializationSegment,
            long durationUs,
            int relativeDiscontinuitySequence,
            long relativeStartTimeUs,
            DrmInitData drmInitData,
            String fullSegmentEncryptionKeyUri,
            String encryptionIV,
            long byteRangeOffset,
            long byteRangeLength,
            boolean hasGapTag) {
        this.url = url;
        this.initializationSegment = initializationSegment;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.drmInitData = drmInitData;
        this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
        this.encryptionIV = encryptionIV;
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.hasGapTag = hasGapTag;
    }
}
