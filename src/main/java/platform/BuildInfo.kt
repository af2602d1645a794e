package platform

/** The Android API level the code runs on, or null when it does not run on Android. */
object BuildInfo {
    @JvmField
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as Int
    } catch (_: Throwable) {
        null
    }
}
