/*
 * Exposes one remembered-state factory built at class load from ChannelListFragment.BODY_STYLE.
 */
package app.theme;

import core.model.RememberedStateFactory;
import core.model.StateFactories;

public abstract class BodyTextDefaults {
    public static final RememberedStateFactory bodyStyle =
            StateFactories.rememberedState(ChannelListFragment.BODY_STYLE);
}
