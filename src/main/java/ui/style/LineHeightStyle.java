package ui.style;

/**
 * Where the extra line height goes (alignment, 0 top to 1 bottom) and which edges are trimmed.
 */
public final class LineHeightStyle {
    public final float alignment;
    public final int trim;

    public LineHeightStyle(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }
}
