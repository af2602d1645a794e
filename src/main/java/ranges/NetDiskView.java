package ranges;

/** The ints from {@code first} to {@code last}, both included; empty when last is below first. */
public final class NetDiskView {
    public final int first;
    public final int last;

    public NetDiskView(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** The ints from {@code start} up to {@code end}, {@code end} left out. */
    public static NetDiskView range(int start, int end) {
        if (end == Integer.MIN_VALUE) {
            return new NetDiskView(1, 0);
        }
        return new NetDiskView(start, end - 1);
    }

    public AdConfig2 iterator() {
        return new AdConfig2(first, last);
    }
}
