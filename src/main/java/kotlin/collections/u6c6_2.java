package kotlin.collections;

import java.util.List;

/**
 * The app's own list helpers in this package (not the Kotlin library's).
 */
public final class u6c6_2 {
    private u6c6_2() {
    }

    /** Removes and returns the first element of list, or null when it is empty. */
    public static Object ඨ(List<?> list) {
        return list.isEmpty() ? null : list.remove(0);
    }
}
