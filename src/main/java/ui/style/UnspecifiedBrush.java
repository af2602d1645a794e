package ui.style;

import ui.graphics.Color;

/**
 * No foreground set: the text takes the colour of its context.
 */
public final class UnspecifiedBrush implements ForegroundStyle {
    public static final UnspecifiedBrush INSTANCE = new UnspecifiedBrush();

    private UnspecifiedBrush() {
    }

    @Override
    public long value() {
        return Color.UNSPECIFIED;
    }
}
