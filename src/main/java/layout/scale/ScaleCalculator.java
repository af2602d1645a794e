/*
 * Derives a packed scale factor from packed source and destination sizes.
 */
package layout.scale;

public interface ScaleCalculator {
    long computeScale(long srcSize, long dstSize);
}
