/*
 * Multivariant playlist holding variants, renditions grouped by kind, and shared formats and maps,
 * each list and map stored as a read-only view. The constructor also builds allUrls, the distinct
 * URLs in first-seen order across variants, then videos, audios, subtitles and closed captions.
 * copy builds a narrower playlist from stream keys, keeping only the variants, audios and
 * subtitles whose positions the keys name, always dropping videos and closed captions, and reusing
 * every other field.
 */
package playlist;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.dispatch2.Format;

public class MultivariantPlaylist extends BasePlaylist {

    /**
     * One shared empty instance: no variants or renditions, an empty base URI, a null muxed audio
     * format, empty maps and not live.
     */
    public static final MultivariantPlaylist EMPTY =
            new MultivariantPlaylist(
                    /* baseUri= */ "",
                    /* tags= */ Collections.emptyList(),
                    /* variants= */ Collections.emptyList(),
                    /* videos= */ Collections.emptyList(),
                    /* audios= */ Collections.emptyList(),
                    /* subtitles= */ Collections.emptyList(),
                    /* closedCapions= */ Collections.emptyList(),
                    /* muxedAudioFormat= */ null,
                    /* muxedCaptionFormats= */ Collections.emptyList(),
                    /* live= */ false,
                    /* hlsUrls= */ Collections.emptyMap(),
                    /* sessionKeyDrmInitData= */ Collections.emptyList());
    public final Map metadata;
    public final Format format;
    public final List allUrls;
    public final List variants;
    public final List videos;
    public final List audios;
    public final List subtitles;
    public final List closedCaptions;
    public final List sessionKeys;
    public final List extraTags;

    public MultivariantPlaylist(String baseUri, List tags, List variants, List videos, List audios, List subtitles, List closedCaptions, Format muxedAudioFormat, List muxedCaptionFormats, boolean live, Map hlsUrls, List sessionKeyDrmInitData) {
        super(baseUri, tags, live);
        // Duplicates are found by contains, a linear scan, so equal Uri values collapse to one
        // entry; variants a, b, a plus an audio b give [a, b].
        ArrayList<Uri> urlSet = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            Uri url = ((Variant) variants.get(i)).url;
            if (!urlSet.contains(url)) {
                urlSet.add(url);
            }
        }
        addUris(videos, urlSet);
        addUris(audios, urlSet);
        addUris(subtitles, urlSet);
        addUris(closedCaptions, urlSet);
        this.allUrls = Collections.unmodifiableList(urlSet);
        this.variants = Collections.unmodifiableList(variants);
        this.videos = Collections.unmodifiableList(videos);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.format = muxedAudioFormat;
        // Only this list may be null and stays null; the other list and map arguments are wrapped
        // directly and must not be null.
        this.sessionKeys = muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        // The hlsUrls map is stored as metadata and sessionKeyDrmInitData as extraTags.
        this.metadata = Collections.unmodifiableMap(hlsUrls);
        this.extraTags = Collections.unmodifiableList(sessionKeyDrmInitData);
    }

    @Override
    public final Object copy(List keys) {
        // Group index 0 selects variants, 1 audios and 2 subtitles; keys with any other group
        // index select nothing here.
        ArrayList variants = selectItems(this.variants, 0, keys);

        // Videos and closed captions are empty in the copy whatever the keys say, so the copy's
        // allUrls comes only from kept variants, audios and subtitles.
        List videos = Collections.emptyList();
        ArrayList audios = selectItems(this.audios, 1, keys);
        ArrayList subtitles = selectItems(this.subtitles, 2, keys);
        List closedCaptions = Collections.emptyList();

        Map hlsUrls = this.metadata;
        List sessionKeyDrmInitData = this.extraTags;
        // sessionKeys goes back in through the muxedCaptionFormats slot, so it ends up in the same
        // field of the copy.
        return new MultivariantPlaylist(baseUri, tags, variants, videos, audios, subtitles, closedCaptions, format, sessionKeys, live, hlsUrls, sessionKeyDrmInitData);
    }

    /**
     * An item is kept when some key has groupIndex equal to type and streamIndex equal to its
     * index. Items keep their
     * source order, not key order. An item is added once even if several keys match it, and keys
     * with no matching index are ignored.
     */
    public static ArrayList selectItems(List items, int type, List keys) {
        // The key count only sizes the list; the result can be shorter or longer than it.
        ArrayList copiedItems = new ArrayList<>(keys.size());
        // Example: items [x, y, z], type 1 and keys (1, 2), (1, 0), (0, 1) give [x, z]; the last
        // key has another group index and is skipped.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            for (int j = 0; j < keys.size(); j++) {
                StreamKey key = (StreamKey) keys.get(j);
                if (key.groupIndex == type && key.streamIndex == i) {
                    copiedItems.add(item);
                    break;
                }
            }
        }
        return copiedItems;
    }

    /**
     * Appends each rendition's URL unless already present, keeping insertion order; every item
     * must be a Rendition or the cast throws.
     */
    public static void addUris(List items, ArrayList uris) {
        for (int i = 0; i < items.size(); i++) {
            Uri uri = ((Rendition) items.get(i)).url;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
    }
}
