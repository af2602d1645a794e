/*
 * Holds one load source built at class load from ChannelListFragment.CONTENT_ALPHA.
 * ContentColorProvider consumes it.
 */
package app.theme;

import core.model.LoadSource;
import core.model.StateFactories;

public abstract class ContentAlphaDefaults {
    public static final LoadSource contentAlpha =
            StateFactories.loadSource(ChannelListFragment.CONTENT_ALPHA);
}
