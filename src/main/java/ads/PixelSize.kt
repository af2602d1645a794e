package ads

/** An ad's size in pixels. */
data class PixelSize(@JvmField val width: Int, @JvmField val height: Int)
