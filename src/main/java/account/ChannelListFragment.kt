package account

/**
 * What the share-link landing page leaves for the rest of the app: the link it opened last
 * ([currentLink]) and whether the share prompt is held back on leaving it ([popupBlocked]).
 */
object ChannelListFragment {
    @JvmStatic
    var currentLink: String = ""

    @JvmStatic
    var popupBlocked: Boolean = false
}
