package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

/** The app's own list helper in this package (not the standard library's). */
public final class u84f_2 {
    private u84f_2() {
    }

    /** A new mutable list with the elements of {@code items} in their order (toMutableList). */
    public static <T> List<T> ශ(Iterable<? extends T> items) {
        ArrayList<T> copy = new ArrayList<>();
        for (T item : items) {
            copy.add(item);
        }
        return copy;
    }
}
