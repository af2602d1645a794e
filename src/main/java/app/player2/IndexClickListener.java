/*
 * Click listener that passes its stored position and VideoFile to the FeedAdapter's itemCallback.
 * The callback is read at click time, so a callback set after this listener was created is still
 * used. A null callback drops the click. Every mode behaves the same way.
 */
package app.player2;

import android.view.View;

import app.widget.OnItemClickListener;

public final class IndexClickListener implements View.OnClickListener {
   public final FeedAdapter owner;
   public final int index;
   public final VideoFile item;
   public final int mode;

   public IndexClickListener(FeedAdapter owner, int index, VideoFile item, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.index = index;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      OnItemClickListener cb;
      switch (this.mode) {
         case 0:
            cb = this.owner.itemCallback;
            if (cb != null) {
               cb.onItemClick(this.index, this.item);
            }
            return;
         default:
            cb = this.owner.itemCallback;
            if (cb != null) {
               cb.onItemClick(this.index, this.item);
            }
      }
   }
}
