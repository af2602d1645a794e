/*
 * Wraps one LpVideoPlayActivity reference, which is fixed at construction.
 */
package app.player2;

import com.quadevik.player.pcore.LpVideoPlayActivity;

public final class ActivityHolder {
   public final LpVideoPlayActivity activity;

   public ActivityHolder(LpVideoPlayActivity activity) {
      this.activity = activity;
   }
}
