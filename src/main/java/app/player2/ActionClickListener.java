/*
 * Click listener that makes its SlidingPanel slide out. The mode is checked, but mode 0 and every
 * other mode make the same slideOut call.
 */
package app.player2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

   public final int mode;
   public final SlidingPanel owner;

   public ActionClickListener(SlidingPanel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0:
            this.owner.slideOut();
            return;
         default:
            this.owner.slideOut();
      }
   }
}
