package scheduling

/** Conditions an upload job waits for. */
enum class Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
