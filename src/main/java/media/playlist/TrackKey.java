/*
 * Value object naming a track by media id, language, label, codec and MIME type, with equality and
 * hashing over all five fields, each of which may be null.
 */
package media.playlist;

import util.SubtitleUtil;

public final class TrackKey {
    public final String codec;
    public final String language;
    public final String mediaId;
    public final String label;
    public final String mimeType;

    public TrackKey(String mediaId, String language, String label, String codec, String mimeType) {
        this.mediaId = mediaId;
        this.language = language;
        this.label = label;
        this.codec = codec;
        this.mimeType = mimeType;
    }

    /**
     * Any object that is not a TrackKey, null included, fails the instanceof test and gives false;
     * otherwise the fields are compared with SubtitleUtil.areEqual in constructor order.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackKey)) {
            return false;
        }
        TrackKey trackKey = (TrackKey) obj;
        String otherMediaId = trackKey.mediaId;
        if (SubtitleUtil.areEqual(this.mediaId, otherMediaId) && SubtitleUtil.areEqual(this.language, trackKey.language) && SubtitleUtil.areEqual(this.label, trackKey.label) && SubtitleUtil.areEqual(this.codec, trackKey.codec) && SubtitleUtil.areEqual(this.mimeType, trackKey.mimeType)) {
            return equal;
        }
        equal = false;
        return equal;
    }

    /**
     * Seeded with 17 (17 * 31 = 527), each field is folded in with a multiplier of 31 and a null
     * field adds 0. Example: all five null give 527 * 31^4 = 486695567; larger sums wrap around in
     * int arithmetic.
     */
    @Override
    public final int hashCode() {
        int lastHash = 0;
        int hash = (this.mediaId != null ? this.mediaId.hashCode() : 0) + 527;
        int combined = ((((((hash * 31) + (this.language != null ? this.language.hashCode() : 0)) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31) + (this.codec != null ? this.codec.hashCode() : 0)) * 31;
        if (this.mimeType != null) {
            lastHash = this.mimeType.hashCode();
        }
        return combined + lastHash;
    }
}
