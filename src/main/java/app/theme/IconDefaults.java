/*
 * Holds one load source built at class load from ChannelListFragment.ICON_ALPHA.
 */
package app.theme;

import core.model.LoadSource;
import core.model.StateFactories;

public abstract class IconDefaults {
    public static final LoadSource iconAlpha =
            StateFactories.loadSource(ChannelListFragment.ICON_ALPHA);
}
