package transform

/**
 * A value handed down the UI tree (a composition local): its default, built once from
 * defaultFactory, serves where nothing provides one.
 */
class ContentTransform(defaultFactory: () -> Any?) {
    val defaultValue: Any? by lazy(defaultFactory)
}
