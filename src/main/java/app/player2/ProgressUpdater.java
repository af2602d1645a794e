/*
 * Runnable that carries a progress value and its maximum. When run, it applies both to the
 * activity's player controls through PlayerJoinsKt.update.
 */
package app.player2;

import com.quadevik.player.pcore.LpVideoPlayActivity;

public final class ProgressUpdater implements Runnable {
   public final LpVideoPlayActivity activity;

   public final int progress;
   public final int max;

   public ProgressUpdater(LpVideoPlayActivity activity, int progress, int max) {
      this.activity = activity;
      this.progress = progress;
      this.max = max;
   }

   @Override
   public final void run() {
      int seekIndex = LpVideoPlayActivity.defaultSeekIndex;
      PlayerJoinsKt.update(this.activity.getPlayerControls(), this.progress, this.max);
   }
}
