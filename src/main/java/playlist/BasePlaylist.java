/*
 * Base for playlists, holding a base URI, a read-only view of the tags and a live flag.
 */
package playlist;

import java.util.Collections;
import java.util.List;

import manifest.AdCache;

public abstract class BasePlaylist implements AdCache {

    public final String baseUri;
    public final List tags;
    public final boolean live;

    public BasePlaylist(String baseUri, List tags, boolean live) {
        this.baseUri = baseUri;
        // A read-only wrapper, not a copy, so later changes to the caller's list show through;
        // null tags throw.
        this.tags = Collections.unmodifiableList(tags);
        this.live = live;
    }


}
