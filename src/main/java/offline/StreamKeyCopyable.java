package offline;

import java.util.List;

/** A manifest that can be copied keeping only the streams some stream keys name. */
public interface StreamKeyCopyable {
    /** A copy with only the streams named by {@code streamKeys} (ExoPlayer StreamKeys). */
    Object copy(List streamKeys);
}
