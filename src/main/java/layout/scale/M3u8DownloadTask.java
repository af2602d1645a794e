package layout.scale;

import kotlin.jvm.functions.Function0;

/**
 * Fixed layout constraints, taken from a source of packed constraints when first read.
 */
public final class M3u8DownloadTask {
    private final Function0<Long> source;
    private Long constraints;

    public M3u8DownloadTask(Function0<Long> source) {
        this.source = source;
    }

    public synchronized long getConstraints() {
        if (constraints == null) {
            constraints = source.invoke();
        }
        return constraints;
    }
}
