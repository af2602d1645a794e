/*
 * Holds player actions that are deferred until applyPending runs, and acts only once for each time
 * dirty is set.
 */
package app.player2;

import app.ui.listener.SplashAdListener;
import com.quadevik.player.pcore.LpVideoPlayActivity;

public final class PendingActivityState {
   public ActivityHolder binding;
   public boolean resumeOnEnd;
   public boolean fullscreenOn;
   public boolean dirty;
   public final SplashAdListener callback = new SplashAdListener(this, 2);

   /**
    * Clears dirty first. If there is a binding, it sets keepPlaying to false, then calls
    * playOrResume when fullscreenOn is set and adjustOrientation when resumeOnEnd is set. Both
    * flags are reset even when there is no binding. The method returns whether anything was
    * pending.
    */
   public final boolean applyPending() {

      if (this.dirty) {
         this.dirty = false;
         ActivityHolder playerBinding = this.binding;
         if (playerBinding != null) {
            boolean resume = this.resumeOnEnd;
            boolean fullscreen = this.fullscreenOn;
            LpVideoPlayActivity activity = playerBinding.activity;
            activity.keepPlaying = false;
            if (fullscreen) {
               activity.playOrResume();
            }

            if (resume) {
               activity.adjustOrientation();
            }
         }

         this.fullscreenOn = false;
         this.resumeOnEnd = false;
         return true;
      }
      return false;
   }
}
