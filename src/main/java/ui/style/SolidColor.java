package ui.style;

/**
 * Text painted in one colour.
 */
public final class SolidColor implements ForegroundStyle {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public long value() {
        return color;
    }
}
