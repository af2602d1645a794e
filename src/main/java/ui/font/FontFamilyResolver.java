package ui.font;

/**
 * The font family a span of text is set in; a style without one takes the family of its context.
 */
public interface FontFamilyResolver {
}
