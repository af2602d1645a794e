package app.theme;

import core.model.LoadSource;
import core.model.StateFactories;

/**
 * The theme palette handed down the UI tree; where nothing provides one, the light Material
 * palette (colours packed as Compose packs sRGB: ARGB in the high 32 bits).
 */
public final class DiskCache {
    public static final LoadSource colors = StateFactories.loadSource(() -> new Colors(
            0xFF6200EEL << 32, 0xFF3700B3L << 32, 0xFF03DAC6L << 32, 0xFF018786L << 32,
            0xFFFFFFFFL << 32, 0xFFFFFFFFL << 32, 0xFFB00020L << 32,
            0xFFFFFFFFL << 32, 0xFF000000L << 32, 0xFF000000L << 32, 0xFF000000L << 32, 0xFFFFFFFFL << 32,
            true));

    private DiskCache() {
    }
}
