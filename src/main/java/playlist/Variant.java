package playlist;

import android.net.Uri;

/** One variant stream of a multivariant playlist, at its media playlist's url. */
public final class Variant {
    public final Uri url;

    public Variant(Uri url) {
        this.url = url;
    }
}
