package io.bidmachine.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceControl
import android.view.SurfaceView
import android.widget.FrameLayout
import android.window.SurfaceSyncGroup
import androidx.annotation.RequiresApi

/** The bundled media3 copy's player view. */
class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * On API 34 and later, holds the sync group that makes a resized video surface and the
     * view's next frame draw together.
     */
    class ua27_2 {
        @JvmField
        var surfaceSyncGroup: SurfaceSyncGroup? = null

        companion object {
            /**
             * Opens a sync group on [surfaceView]'s root surface, then runs [invalidate] so that
             * the view draws into it. Nothing happens while the view is not attached.
             */
            @RequiresApi(34)
            @JvmStatic
            fun ች(compat: ua27_2?, surfaceView: SurfaceView?, invalidate: Runnable?) {
                val rootSurfaceControl = surfaceView!!.rootSurfaceControl ?: return
                val group = SurfaceSyncGroup("exo-sync-b-334901521")
                compat!!.surfaceSyncGroup = group
                check(group.add(rootSurfaceControl) {})
                invalidate!!.run()
                rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
            }
        }
    }
}
