/*
 * Computes one uniform scale factor, packed for both axes, as the smaller of the
 * destination-to-source width and height ratios. Mode 0 always does this. Any other mode returns 1
 * when the source already fits in both dimensions.
 */
package layout.scale;

public final class ScaleFactorCalculator implements ScaleCalculator {
    public final int mode;

    public ScaleFactorCalculator(int mode) {
        this.mode = mode;
    }

    @Override
    public final long computeScale(long srcSize, long dstSize) {
        int i = this.mode;
        // For a 200 by 100 source and a 100 by 100 destination, the ratios are 0.5 and 1, so both
        // axes get 0.5 and the whole source fits.
        if (i == 0) {
            float scaleY = geometry.Sizes.width(srcSize);
            float scaleX = geometry.Sizes.width(dstSize) / scaleY;
            float scaleY2 = geometry.Sizes.height(srcSize);
            float scaleY3 = geometry.Sizes.height(dstSize) / scaleY2;
            float minScale = Math.min(scaleX, scaleY3);
            return scaling.ScaleFactorPacker.pack(minScale, minScale);
        } else if (geometry.Sizes.width(srcSize) <= geometry.Sizes.width(dstSize) && geometry.Sizes.height(srcSize) <= geometry.Sizes.height(dstSize)) {
            // the source already fits, so it is not scaled
            return scaling.ScaleFactorPacker.pack(1.0f, 1.0f);
        } else {
            float scaleY4 = geometry.Sizes.width(srcSize);
            float scaleX2 = geometry.Sizes.width(dstSize) / scaleY4;
            float minScale2 = geometry.Sizes.height(srcSize);
            float scaleY5 = geometry.Sizes.height(dstSize) / minScale2;
            float minScale3 = Math.min(scaleX2, scaleY5);
            return scaling.ScaleFactorPacker.pack(minScale3, minScale3);
        }
    }
}
