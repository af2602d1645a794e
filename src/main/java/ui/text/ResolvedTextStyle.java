package ui.text;

import ui.graphics.Color;
import ui.style.UnspecifiedBrush;

/**
 * A text style: its character part, its paragraph part and platform flags. DEFAULT leaves everything unset.
 */
public final class ResolvedTextStyle {
    public final SpanStyle spanStyle;
    public final ParagraphStyle paragraphStyle;
    public final int platformStyle;

    public ResolvedTextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle, int platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }

    /** Packed text unit meaning "not set" (NaN with no unit). */
    private static final long UNSPECIFIED_UNIT = 0x7FC00000L;

    public static final ResolvedTextStyle DEFAULT = new ResolvedTextStyle(
            new SpanStyle(UnspecifiedBrush.INSTANCE, UNSPECIFIED_UNIT, null, null, null, null, null,
                    UNSPECIFIED_UNIT, null, null, null, Color.UNSPECIFIED, null, null),
            new ParagraphStyle(0, null, UNSPECIFIED_UNIT, null, null), 0);
}
