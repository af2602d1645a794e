package com.quadevik.player.app.act

import common.LocalVideo
import java.io.File

/**
 * The folder screen's answer to the options of the video at [position]: a deleted video's file is
 * removed and it leaves the folder and the list; the screen then finishes with RESULT_OK so its caller reloads.
 */
class VideoOptionsListener(val activity: LpVideoListActivity, val position: Int) : (LocalVideo) -> Unit {
    override fun invoke(video: LocalVideo) {
        try {
            File(video.path).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val folder = activity.currentFolder ?: return
        folder.videos.removeAt(position)
        activity.adapter.setData(folder.videos, true)
        activity.finishWithResult = true
    }
}
