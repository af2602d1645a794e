package component

/** The host a component is registered in; held by the holder that registers it. */
interface ComponentHost
