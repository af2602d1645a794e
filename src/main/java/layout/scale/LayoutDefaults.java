/*
 * Shared defaults; LayoutBox starts its constraints field from DEFAULT_PADDING.
 */
package layout.scale;

public abstract class LayoutDefaults {
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.DEFAULT;
    public static final long DEFAULT_PADDING = com.facebook.appevents.u37df_2.ਧ(0, 0, 15);
}
