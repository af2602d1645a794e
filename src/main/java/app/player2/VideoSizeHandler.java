/*
 * Records a new video size on the activity: the stats resolution as width x height text, the
 * stored width and height, and then a resize scheduled with zero delay.
 */
package app.player2;

import app.tasks.PlayStats;
import com.quadevik.player.pcore.LpVideoPlayActivity;

public final class VideoSizeHandler {
   public final LpVideoPlayActivity activity;

   public VideoSizeHandler(LpVideoPlayActivity activity) {
      this.activity = activity;
   }

   public void onVideoSizeChanged(int width, int height) {
      PlayStats stats = this.activity.playStats;
      // For example, a width of 1920 and a height of 1080 give "1920x1080".
      stats.resolution = width + "x" + height;
      this.activity.videoWidth = width;
      this.activity.videoHeight = height;
      this.activity.scheduleResize(width, height, 0L);
   }
}
