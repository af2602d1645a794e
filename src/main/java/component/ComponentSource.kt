package component

/** Where a component is provided from; held by the holder that registers it. */
interface ComponentSource
