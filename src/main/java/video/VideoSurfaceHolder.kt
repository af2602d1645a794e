package video

import android.graphics.SurfaceTexture
import android.view.Surface
import playback.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The texture and surface a video is drawn into. When a new texture arrives (DispatchRunnable 10)
 * a surface is made from it and handed to every listener's player before the old ones are released.
 */
class VideoSurfaceHolder {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    val listeners: MutableList<SurfaceListener> = CopyOnWriteArrayList()
}
