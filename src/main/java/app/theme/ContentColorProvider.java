/*
 * Implements ContentColor by reading two values from the composer: the Color behind
 * ContentAlphaDefaults.contentAlpha and the Colors behind DiskCache.colors. From the theme's light
 * flag and that color's luminance it derives either a variant or a color. Each method brackets its
 * reads between startGroup with its own fixed key and endGroup(false), so these calls must stay
 * paired and in that order.
 */
package app.theme;

import core.model.CardViewHolder;
import ui.graphics.Color;
import ui.graphics.ColorUtils;
import ui.indication.ColorVariant;
import ui.indication.ColorVariants;
import ui.indication.ContentColor;

// Content color providers
public final class ContentColorProvider implements ContentColor {
    /**
     * Stateless shared instance.
     */
    public static final ContentColorProvider instance = new ContentColorProvider();

    // Picks the variant from the theme lightness and the content color luminance
    @Override
    public final ColorVariant variant(CardViewHolder composer) {
        composer.startGroup(-1419762518);

        long color = ((Color) composer.consume(ContentAlphaDefaults.contentAlpha)).value;
        Colors colors = (Colors) composer.consume(DiskCache.colors);

        ColorVariant variant;
        boolean light = colors.isLight();
        if (light) {
            double luminance = ColorUtils.luminance(color);
            // In a light theme, a luminance of 0.7 gives ACTIVE, while exactly 0.5 gives INACTIVE
            // because the test is strict; a dark theme always gives DISABLED.
            if (luminance > 0.5) {
                variant = ColorVariants.ACTIVE;
            } else {
                variant = ColorVariants.INACTIVE;
            }
        } else {
            variant = ColorVariants.DISABLED;
        }

        composer.endGroup(false);
        return variant;
    }

    // Get content color based on UI state
    @Override
    public final long color(CardViewHolder composer) {
        composer.startGroup(550536719);

        long color1 = ((Color) composer.consume(ContentAlphaDefaults.contentAlpha)).value;
        Colors colors = (Colors) composer.consume(DiskCache.colors);

        boolean light = colors.isLight();
        float luminance = ColorUtils.luminance(color1);

        long result;
        // Only a dark theme with luminance below 0.5 yields TRANSPARENT; for example, dark with
        // 0.3 gives TRANSPARENT, while dark with 0.5, or any light theme, returns the consumed
        // color unchanged.
        if (!light && (luminance < 0.5)) {
            result = Color.TRANSPARENT;
        } else {
            result = color1;
        }
        
        composer.endGroup(false);
        return result;
    }
}
