package tether

import android.app.Activity
import me.beltanix.dark.CopyDataTask
import u3c13.u3d70_2

/**
 * Switches of the jobs every screen runs once it is shown (0 = the job runs): hideProgressEnabled
 * is the measuring of the real screen height, netDiskEnabled the native check of the screen's
 * views (libbeltanix). The native check runs only where that library loads; without it (as on a
 * build that does not ship it) the switch is off.
 */
object GameTether {
    /** Whether libbeltanix loaded (Secure's class init loads it and initialises the classes). */
    @JvmStatic
    val nativeAvailable: Boolean by lazy {
        try {
            Class.forName("me.beltanix.dark.CopyDataTask")
            true
        } catch (e: Throwable) {
            false
        }
    }

    @JvmField
    var hideProgressEnabled: Int = 0

    @JvmField
    var netDiskEnabled: Int = if (nativeAvailable) 0 else 1
}

/** Hands the native library this screen's check request, when the library is there. */
fun Activity.release() {
    if (GameTether.nativeAvailable) CopyDataTask.akmodsreq(u3d70_2())
}
