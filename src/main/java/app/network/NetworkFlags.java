/*
 * Immutable pair of an enabled flag and a size; DEFAULT is disabled with size zero.
 */
package app.network;

public final class NetworkFlags {
    public static final NetworkFlags DEFAULT = new NetworkFlags(false, 0);
    public final boolean enabled;
    public final int size;

    public NetworkFlags(boolean enabled, int size) {
        this.enabled = enabled;
        this.size = size;
    }
}
