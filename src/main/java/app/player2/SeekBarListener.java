/*
 * Forwards a SeekBar's gestures to the owner's list adapter as onSeek calls, tagged 0 for touch
 * start, 1 for a user-driven progress change and 2 for touch end. The adapter is fetched for each
 * event, and the call is skipped when it is null.
 */
package app.player2;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final OverlayController owner;

   public SeekBarListener(OverlayController owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Changes the user did not make, such as setProgress calls, are not forwarded.
      if (fromUser) {
         androidx.recyclerview.widget.PlayerSeekHandler listener = this.owner.getListAdapter();
         if (listener != null) {
            listener.onSeek(1, progress);
         }
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      androidx.recyclerview.widget.PlayerSeekHandler listener = this.owner.getListAdapter();
      if (listener != null) {
         // A null seekBar is reported as position 0.
         listener.onSeek(0, seekBar != null ? seekBar.getProgress() : 0);
      }

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      androidx.recyclerview.widget.PlayerSeekHandler listener = this.owner.getListAdapter();
      if (listener != null) {
         listener.onSeek(2, seekBar != null ? seekBar.getProgress() : 0);
      }

   }
}
