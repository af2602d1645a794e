package playlist;

import android.net.Uri;

/** Hears about the playlists a playlist tracker loads. */
public interface UtcTiming {
    /** The tracked playlists changed. */
    void onPlaylistChanged();

    /**
     * Loading the playlist at {@code url} failed with {@code error} (its exception and error count);
     * true when the listener excluded something for it.
     */
    boolean onPlaylistLoadError(Uri url, com.facebook.appevents.u40c6_2 error, boolean forceRetry);
}
