package inflated

/** Marks a view binding the caller inflated by hand; [kind] says which (7: the video info dialog). */
class InflatedBinding(val kind: Int)
