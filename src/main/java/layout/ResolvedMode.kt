package layout

/** How a measured mode resolved; only the default is used. */
enum class ResolvedMode {
    DEFAULT
}
