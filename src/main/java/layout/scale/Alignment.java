package layout.scale;

/**
 * Where a box sits in the space it is given: horizontal and vertical bias, -1 (start/top) to 1
 * (end/bottom). DEFAULT is the top-start corner.
 */
public final class Alignment {
    public static final Alignment DEFAULT = new Alignment(-1f, -1f);

    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
