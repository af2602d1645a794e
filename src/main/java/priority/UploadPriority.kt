package priority

/** How soon queued events should be uploaded. */
enum class UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
