/*
 * Mutable holder of playback timing values; toStateInfo copies the five current fields into a new
 * ComponentListener in timestamp, position, duration, speed, volume order.
 */
package media.playlist;

import app.dispatch2.ComponentListener;

public final class PlaybackSnapshot {
    public long durationUs;
    public float speed;
    public long positionUs;
    public long timestampUs;
    public float volume;

    public ComponentListener toStateInfo() {
        return new ComponentListener(this.timestampUs, this.positionUs, this.durationUs, this.speed, this.volume);
    }
}
