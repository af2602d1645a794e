package ui.graphics;

/**
 * A drop shadow under text: packed colour, packed offset and blur radius.
 */
public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
