package priority

/** How urgently an event batch is uploaded. */
enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
