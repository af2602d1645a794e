package kotlin.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app's own list helper in this package (not the Kotlin library's): ガ sorts a list in place
 * by a comparator.
 */
public final class u1021_2 {
    private u1021_2() {
    }

    public static <T> void ガ(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
