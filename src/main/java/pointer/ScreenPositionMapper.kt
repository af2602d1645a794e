package pointer

/** Converts a packed screen position into the view's local coordinates. */
interface ScreenPositionMapper {
    fun 㟐(positionOnScreen: Long): Long
}
