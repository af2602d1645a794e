package playlist;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tracker of an HLS stream's playlists: its listeners, the multivariant playlist, the state of
 * each media playlist by url, and the primary media playlist once one loaded ({@code open}).
 */
public final class PaidEventHandler {
    public final List<UtcTiming> listeners = new CopyOnWriteArrayList<>();
    public final HashMap<Uri, DeviceIds> snapshot = new HashMap<>();
    public MultivariantPlaylist multivariantLayout;
    public Object open;
}
