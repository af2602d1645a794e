/*
 * Keeps a default text-style factory and a helper that fills in a missing font family. When the
 * span style has no family, mergeStyles rebuilds the SpanStyle field by field with the given
 * resolver in the family slot. It then rebuilds the ParagraphStyle from four of its fields and
 * wraps both in a new ResolvedTextStyle; otherwise the input object is returned unchanged.
 */
package app.theme;

import core.model.RememberedStateFactory;
import core.model.StateFactories;
import ui.font.FontFamilyResolver;
import ui.font.FontStyle;
import ui.font.FontSynthesis;
import ui.text.font.FontWeight;
import ui.graphics.Color;
import ui.graphics.Shadow;
import ui.locale.LocaleList;
import ui.style.BaselineShift;
import ui.style.ForegroundStyle;
import ui.style.LineHeightStyle;
import ui.style.SolidColor;
import ui.style.TextDecoration;
import ui.style.TextGeometricTransform;
import ui.style.TextIndent;
import ui.style.UnspecifiedBrush;
import ui.text.ParagraphStyle;
import ui.text.ResolvedTextStyle;
import ui.text.SpanStyle;

public abstract class StyleMerger {
    public static final RememberedStateFactory defaultTextStyle =
            StateFactories.rememberedState(ChannelListFragment.TEXT_STYLE);

    // Returns the style as is when it has a font family, else a copy using the given one
    public static final ResolvedTextStyle mergeStyles(ResolvedTextStyle style,
                                                      FontFamilyResolver fontFamilyResolver) {
        SpanStyle spanStyle = style.spanStyle;
        // Null is the only trigger for rebuilding; any non-null family returns the very same
        // object.
        if (spanStyle.fontFamily == null) {
            long color = spanStyle.color.value();
            ParagraphStyle paragraphStyle = style.paragraphStyle;
            long textSize = spanStyle.fontSize;
            Object obj = ResolvedTextStyle.DEFAULT;
            ForegroundStyle brush = spanStyle.color;
            // When the color equals the brush's value, the original brush is reused; otherwise a
            // SolidColor is built, or UnspecifiedBrush for Color.UNSPECIFIED.
            boolean equalTo = Color.equalTo(color, brush.value());
            if (!equalTo) {
                if (color != Color.UNSPECIFIED) {
                    brush = new SolidColor(color);
                } else {
                    brush = UnspecifiedBrush.INSTANCE;
                }
            }
            TextDecoration textDecoration = spanStyle.textDecoration;
            Shadow shadow = spanStyle.shadow;
            FontWeight fontWeight = spanStyle.fontWeight;
            FontStyle fontStyle = spanStyle.fontStyle;
            FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
            String fontFeatureSettings = spanStyle.fontFeatureSettings;
            long letterSpacing = spanStyle.letterSpacing;
            BaselineShift baselineShift = spanStyle.baselineShift;
            TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
            LocaleList localeList = spanStyle.localeList;
            long background = spanStyle.background;
            // Arguments must follow the SpanStyle constructor's order: fontFamilyResolver goes in
            // sixth position, and every other value is carried over from the old span style.
            spanStyle = new SpanStyle(brush, textSize, fontWeight, fontStyle, fontSynthesis,
                    fontFamilyResolver, fontFeatureSettings, letterSpacing, baselineShift,
                    textGeometricTransform, localeList, background, textDecoration, shadow);
            long lineHeight = paragraphStyle.lineHeight;
            TextIndent textIndent = paragraphStyle.textIndent;
            LineHeightStyle lineHeightStyle = paragraphStyle.lineHeightStyle;
            // Only textAlign, lineHeightStyle, lineHeight and textIndent are carried over, and the
            // last argument is null, so whatever the old paragraph style held in that slot is not
            // copied.
            ParagraphStyle paragraphStyle2 = new ParagraphStyle(paragraphStyle.textAlign, lineHeightStyle,
                    lineHeight, textIndent, null);
            // The third argument is always 0, whatever the input style held.
            return new ResolvedTextStyle(spanStyle, paragraphStyle2, 0);
        }
        return style;
    }
}
