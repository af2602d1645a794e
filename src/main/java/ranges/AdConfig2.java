package ranges;

import java.util.NoSuchElementException;

/** Goes through the ints from {@code first} to {@code last}; {@code hasNext} tells whether one is left. */
public final class AdConfig2 {
    public boolean hasNext;
    private final int last;
    private int next;

    public AdConfig2(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
