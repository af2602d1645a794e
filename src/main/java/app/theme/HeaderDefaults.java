/*
 * Two defaults created at class load: a remembered-state factory from
 * ChannelListFragment.TITLE_STYLE and a load source from ChannelListFragment.TITLE_ALPHA.
 */
package app.theme;

import core.model.RememberedStateFactory;
import core.model.LoadSource;
import core.model.StateFactories;

public abstract class HeaderDefaults {
    public static final RememberedStateFactory titleStyle =
            StateFactories.rememberedState(ChannelListFragment.TITLE_STYLE);

    public static final LoadSource titleAlpha =
            StateFactories.loadSource(ChannelListFragment.TITLE_ALPHA);
}
