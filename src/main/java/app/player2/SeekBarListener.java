package app.player2;

import android.widget.SeekBar;

/**
 * Passes seek bar events to the owner's listener as a phase code: 0 for start, 1 for a user move,
 * 2 for stop, each with the progress.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final OverlayController owner;

   public SeekBarListener(OverlayController owner) {
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Changes made by code, not by the user, are not passed on.
      if (fromUser) {
         androidx.recyclerview.widget.ua27_2 listener = this.owner.getListAdapter();
         if (listener != null) {
            listener.㵰(1, progress);
         }
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      androidx.recyclerview.widget.ua27_2 listener = this.owner.getListAdapter();
      if (listener != null) {
         // A null seek bar is reported as progress 0.
         listener.㵰(0, seekBar != null ? seekBar.getProgress() : 0);
      }

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      androidx.recyclerview.widget.ua27_2 listener = this.owner.getListAdapter();
      if (listener != null) {
         listener.㵰(2, seekBar != null ? seekBar.getProgress() : 0);
      }

   }
}
