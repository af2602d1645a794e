package playlist;

import android.net.Uri;

/** One rendition (video, audio, subtitle or closed-caption media) of a multivariant playlist, at its media playlist's url. */
public final class Rendition {
    public final Uri url;

    public Rendition(Uri url) {
        this.url = url;
    }
}
