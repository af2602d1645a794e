package loader

/** Something a loader loads. */
interface Loadable
