/*
 * Holds one remembered-state factory built at class load from ChannelListFragment.SURFACE_STYLE.
 */
package app.theme;

import core.model.RememberedStateFactory;
import core.model.StateFactories;

public abstract class SurfaceDefaults {
    public static final RememberedStateFactory surfaceStyle =
            StateFactories.rememberedState(ChannelListFragment.SURFACE_STYLE);
}
