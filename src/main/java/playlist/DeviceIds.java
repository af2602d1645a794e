package playlist;

import android.os.SystemClock;

/** The load state of one media playlist of a tracker: until when it is excluded (elapsed-realtime ms). */
public final class DeviceIds {
    public long excludeUntilMs;

    /** Excludes the playlist of {@code bundle} for {@code durationMs} from now. */
    public static void exclude(DeviceIds bundle, long durationMs) {
        bundle.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
    }
}
