/*
 * Listener tied to a tracker that reacts to playlist events. A playlist change removes it from the
 * tracker's listeners. On a load error, and only while the tracker's open field is null, it counts
 * the variants still excluded now, asks a fallback policy for a recovery action, and for action
 * type 2 excludes the failed URL for the returned duration. It returns false in every case.
 */
package playlist;

import android.net.Uri;
import android.os.SystemClock;

import upstream.ConsentDismissListener;
import upstream.HwInfoStorage;

import loading.RetryAction;

public final class PlaylistListener implements UtcTiming {
    public final PaidEventHandler tracker;

    public PlaylistListener(PaidEventHandler rowContext) {
        this.tracker = rowContext;
    }

    @Override
    public void onPlaylistChanged() {
        tracker.listeners.remove(this);
    }

    @Override
    public boolean onPlaylistLoadError(Uri url, com.facebook.appevents.u40c6_2 error, boolean responseCode) {
        if (tracker.open == null) {
            // Compared with excludeUntilMs, so those deadlines are read as elapsedRealtime values.
            long nowMs = SystemClock.elapsedRealtime();
            MultivariantPlaylist playlist = tracker.multivariantLayout;
            int excludedForNotInTimeline = 0;
            for (int i = 0; i < playlist.variants.size(); i++) {
                DeviceIds column = (DeviceIds) tracker.snapshot.get(((Variant) playlist.variants.get(i)).url);
                if (column != null && nowMs < column.excludeUntilMs) {
                    excludedForNotInTimeline++;
                }
            }
            // Example: 4 variants with 1 still excluded give the info (1, 0, 4, 1).
            HwInfoStorage loadEventInfo = new HwInfoStorage(1, 0, tracker.multivariantLayout.variants.size(), excludedForNotInTimeline);
            RetryAction recovery = ConsentDismissListener.selectFallback(loadEventInfo, error);
            if (recovery != null && recovery.type == 2) {
                DeviceIds column = (DeviceIds) tracker.snapshot.get(url);
                if (column != null) {
                    DeviceIds.exclude(column, recovery.durationMs);
                }
            }
        }
        return false;
    }

}
