package kotlin.collections;

import java.util.Collections;
import java.util.List;

/**
 * The app's own empty-list constant in this package (not the Kotlin library's): ழ is the shared
 * immutable empty list, passed where a call takes a list of ids and none apply.
 */
public final class u190b_2 {
    public static final List<Object> ழ = Collections.emptyList();

    private u190b_2() {
    }
}
