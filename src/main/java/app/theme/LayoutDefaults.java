package app.theme;

import ui.layout.PaddingValues;

/**
 * Constant sizes; padding uses 8 or 16 per side, and the minimum size is 64 by 36.
 */
public abstract class LayoutDefaults {
    // Default small padding
    public static final PaddingValues smallContentPadding =
            new PaddingValues(8f, 8f, 8f, 8f);

    // Default content padding
    public static final PaddingValues contentPadding =
            new PaddingValues(16f, 8f, 16f, 8f);

    // Default border width
    public static final float borderWidth = 1.0f;

    // Default min width and height
    public static final float minWidth = 64.0f;

    public static final float minHeight = 36.0f;
}
