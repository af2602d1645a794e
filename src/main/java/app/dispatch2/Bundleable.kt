package app.dispatch2

/** An object that can be stored in a Bundle and rebuilt from it by its [BundleCreator]. */
interface Bundleable
