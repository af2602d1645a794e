/*
 * Click listener that hides its SpeedPanel. The mode is stored, but every mode makes the same hide
 * call.
 */
package app.player2;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {

   public final int mode;
   public final SpeedPanel owner;

   public SecondActionClickListener(SpeedPanel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0:
            this.owner.hide();
            return;
         default:
            this.owner.hide();
      }
   }
}
