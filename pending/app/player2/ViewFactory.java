/*
 * Produces the views a SlidingPanel needs, chosen by the mode given at construction. Mode 0 wraps
 * an inflated layout and its one required FrameLayout in a PortraitBinding. Mode 1 wraps another
 * layout and its two required FrameLayouts in a LandscapeBinding. Any other mode builds a bare
 * RecyclerView. A missing required view throws a NullPointerException that names the resource.
 */
package app.player2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.player.LandscapeBinding;
import app.ui.player.PortraitBinding;
import kotlin.jvm.functions.Function0;
import views.ViewFinder;

public final class ViewFactory implements Function0 {

   public final SlidingPanel owner;
   public final int mode;

   public ViewFactory(SlidingPanel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {

      // Shared by both layout branches to build the message for whichever required view is absent.
      String missing;

      switch (this.mode) {
         case 0:
            // Inflated detached, with a null parent, and its root is cast to FrameLayout.
            View portrait = this.owner.activity.getLayoutInflater().inflate(2131559066, (ViewGroup)null, false);
            FrameLayout container = (FrameLayout)ViewFinder.findRequiredView(2131363036, portrait);
            if (container == null) {
               missing = portrait.getResources().getResourceName(2131363036);
               throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }
            return new PortraitBinding((FrameLayout)portrait, container);
         case 1:
            View landscape = this.owner.activity.getLayoutInflater().inflate(2131559067, (ViewGroup)null, false);
            // Checked before the second container, so when both are absent the message names this
            // ID.
            FrameLayout left = (FrameLayout)ViewFinder.findRequiredView(2131362594, landscape);
            if (left == null) {
               missing = landscape.getResources().getResourceName(2131362594);
               throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }
            FrameLayout right = (FrameLayout)ViewFinder.findRequiredView(2131363036, landscape);
            if (right == null) {
               missing = landscape.getResources().getResourceName(2131363036);
               throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }
            return new LandscapeBinding((FrameLayout)landscape, left, right);
         default:
            // Created in code from the owner's activity, with no inflation and no required-view
            // check.
            RecyclerView rv = new RecyclerView(this.owner.activity);
            // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll edge effect.
            rv.setOverScrollMode(2);
            return rv;
      }
   }
}
