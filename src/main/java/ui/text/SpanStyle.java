package ui.text;

import ui.font.FontFamilyResolver;
import ui.font.FontStyle;
import ui.font.FontSynthesis;
import ui.graphics.Shadow;
import ui.locale.LocaleList;
import ui.style.BaselineShift;
import ui.style.ForegroundStyle;
import ui.style.TextDecoration;
import ui.style.TextGeometricTransform;
import ui.text.font.FontWeight;

/**
 * Character-level text style: foreground, size, weight, style, synthesis, family, font features, letter spacing, baseline shift, geometric transform, locales, background, decoration and shadow. Sizes and spacing are packed text units, colours packed colours.
 */
public final class SpanStyle {
    public final ForegroundStyle color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontFamilyResolver fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final LocaleList localeList;
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;

    public SpanStyle(ForegroundStyle color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilyResolver fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}
