/*
 * Attaches the activity's video surface to the media player when the TextureView's surface becomes
 * available, and clears the activity's surface reference when it is destroyed.
 */
package app.player2

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.TextureView
import com.quadevik.player.pcore.LpVideoPlayActivity
import debug.DebugConfig

class SurfaceCallback(private val activity: LpVideoPlayActivity) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: android.graphics.SurfaceTexture, width: Int, height: Int) {
        if (DebugConfig.enabled) {
            Log.e("network_disk", "surfaceCreated ------- ")
        }
        // ensureSurface runs first so videoSurface can be read below; the player receives the
        // surface only if a player exists and the surface is valid.
        activity.ensureSurface()

        activity.mediaPlayer?.let { handle ->
             val surface = activity.videoSurface
            if (surface?.isValid == true) {
                val player = handle
                player.player.setSurface(surface)
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: android.graphics.SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: android.graphics.SurfaceTexture): Boolean {
        if (DebugConfig.enabled) {
            Log.e("network_disk", "surfaceDestroyed ------- ")
        }
        // Returning true tells the TextureView that the SurfaceTexture may be released, following
        // the SurfaceTextureListener contract.
        activity.videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: android.graphics.SurfaceTexture) {}
}
