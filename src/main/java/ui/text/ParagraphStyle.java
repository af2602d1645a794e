package ui.text;

import ui.style.LineHeightStyle;
import ui.style.TextIndent;

/**
 * Paragraph-level text style: alignment, line height style, line height (packed text unit), indent and platform options.
 */
public final class ParagraphStyle {
    public final int textAlign;
    public final LineHeightStyle lineHeightStyle;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final Object platformStyle;

    public ParagraphStyle(int textAlign, LineHeightStyle lineHeightStyle, long lineHeight, TextIndent textIndent, Object platformStyle) {
        this.textAlign = textAlign;
        this.lineHeightStyle = lineHeightStyle;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
    }
}
