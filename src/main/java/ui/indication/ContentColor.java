package ui.indication;

import core.model.CardViewHolder;

/**
 * Gives the colour of a press indication and its alphas, from what the composer provides.
 */
public interface ContentColor {
    ColorVariant variant(CardViewHolder composer);

    long color(CardViewHolder composer);
}
