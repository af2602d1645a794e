package app.theme;

import kotlin.jvm.functions.Function0;
import ui.graphics.Color;
import ui.text.ResolvedTextStyle;

/**
 * Default factories of the theme values handed down the UI tree: the text styles (body, title,
 * general text), the content colour (black), the title and icon alphas (opaque) and the surface
 * elevation in dp (none).
 */
public final class ChannelListFragment {
    public static final Function0<Object> BODY_STYLE = () -> ResolvedTextStyle.DEFAULT;
    public static final Function0<Object> TITLE_STYLE = () -> ResolvedTextStyle.DEFAULT;
    public static final Function0<Object> TEXT_STYLE = () -> ResolvedTextStyle.DEFAULT;
    public static final Function0<Object> CONTENT_ALPHA = () -> new Color(0xFF000000L << 32);
    public static final Function0<Object> TITLE_ALPHA = () -> 1.0f;
    public static final Function0<Object> ICON_ALPHA = () -> 1.0f;
    public static final Function0<Object> SURFACE_STYLE = () -> 0.0f;

    private ChannelListFragment() {
    }
}
