package layout.scale;

/**
 * Scales the source to fill the destination exactly, each axis by its own factor, so the aspect
 * ratio may change.
 */
public final class AdCounter implements ScaleCalculator {
    @Override
    public long computeScale(long srcSize, long dstSize) {
        return scaling.ScaleFactorPacker.pack(
                geometry.Sizes.width(dstSize) / geometry.Sizes.width(srcSize),
                geometry.Sizes.height(dstSize) / geometry.Sizes.height(srcSize));
    }
}
