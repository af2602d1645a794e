package audio;

import java.util.concurrent.ExecutorService;

/**
 * The shared thread that releases audio tracks off the playback thread: [count] tracks are being
 * released; the last one to finish shuts the executor down (under [lock]) and clears it.
 */
public final class AudioReleaser {
    public static final Object lock = new Object();
    public static int count;
    public static ExecutorService executor;

    private AudioReleaser() {
    }
}
