/*
 * Builds a SpeedPanel's view bindings and label arrays on demand, as a no-argument function whose
 * result depends on the mode fixed at construction. Modes 0 and 1 inflate a layout through the
 * owner's activity, check that the required views are present and wrap them in a SidePanelBinding
 * or a BottomPanelBinding. Mode 2 reads the six labels out of the owner's existing bottom panel,
 * and every other mode reads them from its side panel. Both layouts are searched for the same six
 * label IDs, so both bindings expose label1 to label6 for the same views.
 */
package app.player2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.player.BottomPanelBinding;
import app.ui.player.SidePanelBinding;
import kotlin.jvm.functions.Function0;
import views.ViewFinder;

public final class BindingFactory implements Function0 {


   /**
    * Selects the branch in invoke: 0 gives the side binding, 1 the bottom binding, 2 the bottom
    * labels, and any other value, negatives included, the side labels.
    */
   public final int mode;
   /**
    * Supplies the activity whose layout inflater builds the views, and the panels that the
    * label-array modes read.
    */
   public final SpeedPanel owner;

   public BindingFactory(SpeedPanel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {

      // Every case returns or throws, so no case falls through into the next.
      switch (this.mode) {
         case 0:
            // Inflated with no parent and with attachToRoot false, so the view comes back detached
            // and the caller attaches it. The root is later cast to LinearLayout, so this layout's
            // root must be one.
            View side = this.owner.activity.getLayoutInflater().inflate(2131559056, (ViewGroup)null, false);
            // Labels are looked up in order, one to six. The first lookup that yields null stops
            // the build with a NullPointerException, and no binding is returned.
            TextView label1 = (TextView)ViewFinder.findRequiredView(2131363596, side);
            if (label1 == null) {
               // getResourceName turns the numeric ID into its resource name, so the message says
               // which view is absent.
               String missing = side.getResources().getResourceName(2131363596);
               throw new NullPointerException("Missing required view with ID: ".concat(missing));
            } else {
               TextView label2 = (TextView)ViewFinder.findRequiredView(2131363597, side);
               if (label2 == null) {
                  String missing = side.getResources().getResourceName(2131363597);
                  throw new NullPointerException("Missing required view with ID: ".concat(missing));
               } else {
                  TextView label3 = (TextView)ViewFinder.findRequiredView(2131363598, side);
                  if (label3 == null) {
                     String missing = side.getResources().getResourceName(2131363598);
                     throw new NullPointerException("Missing required view with ID: ".concat(missing));
                  } else {
                     TextView label4 = (TextView)ViewFinder.findRequiredView(2131363599, side);
                     if (label4 == null) {
                        String missing = side.getResources().getResourceName(2131363599);
                        throw new NullPointerException("Missing required view with ID: ".concat(missing));
                     } else {
                        TextView label5 = (TextView)ViewFinder.findRequiredView(2131363600, side);
                        if (label5 == null) {
                           String missing = side.getResources().getResourceName(2131363600);
                           throw new NullPointerException("Missing required view with ID: ".concat(missing));
                        } else {
                           TextView label6 = (TextView)ViewFinder.findRequiredView(2131363601, side);
                           if (label6 == null) {
                              String missing = side.getResources().getResourceName(2131363601);
                              throw new NullPointerException("Missing required view with ID: ".concat(missing));
                           } else {
                              // Reached only when all six lookups succeeded. The binding takes the
                              // inflated root and the labels in lookup order.
                              return new SidePanelBinding(
                                 (LinearLayout)side,
                                 label1, label2, label3, label4, label5, label6
                              );
                           }
                        }
                     }
                  }
               }
            }
         case 1:
            // Inflated detached, as in mode 0, but this root is cast to FrameLayout. The layout
            // must also contain a LinearLayout under its own ID, which is checked before any
            // label.
            View bottom = this.owner.activity.getLayoutInflater().inflate(2131559057, (ViewGroup)null, false);
            LinearLayout root = (LinearLayout)ViewFinder.findRequiredView(2131362594, bottom);
            if (root == null) {
               String missing = bottom.getResources().getResourceName(2131362594);
               throw new NullPointerException("Missing required view with ID: ".concat(missing));
            } else {
               // Uses the same six label IDs as mode 0, in the same order.
               TextView label1 = (TextView)ViewFinder.findRequiredView(2131363596, bottom);
               if (label1 == null) {
                  String missing = bottom.getResources().getResourceName(2131363596);
                  throw new NullPointerException("Missing required view with ID: ".concat(missing));
               } else {
                  TextView label2 = (TextView)ViewFinder.findRequiredView(2131363597, bottom);
                  if (label2 == null) {
                     String missing = bottom.getResources().getResourceName(2131363597);
                     throw new NullPointerException("Missing required view with ID: ".concat(missing));
                  } else {
                     TextView label3 = (TextView)ViewFinder.findRequiredView(2131363598, bottom);
                     if (label3 == null) {
                        String missing = bottom.getResources().getResourceName(2131363598);
                        throw new NullPointerException("Missing required view with ID: ".concat(missing));
                     } else {
                        TextView label4 = (TextView)ViewFinder.findRequiredView(2131363599, bottom);
                        if (label4 == null) {
                           String missing = bottom.getResources().getResourceName(2131363599);
                           throw new NullPointerException("Missing required view with ID: ".concat(missing));
                        } else {
                           TextView label5 = (TextView)ViewFinder.findRequiredView(2131363600, bottom);
                           if (label5 == null) {
                              String missing = bottom.getResources().getResourceName(2131363600);
                              throw new NullPointerException("Missing required view with ID: ".concat(missing));
                           } else {
                              TextView label6 = (TextView)ViewFinder.findRequiredView(2131363601, bottom);
                              if (label6 == null) {
                                 String missing = bottom.getResources().getResourceName(2131363601);
                                 throw new NullPointerException("Missing required view with ID: ".concat(missing));
                              } else {
                                 // Wraps the FrameLayout root, the LinearLayout and the six
                                 // labels, and is built only after all seven lookups succeeded.
                                 return new BottomPanelBinding(
                                    (FrameLayout)bottom,
                                    root, label1, label2, label3, label4, label5, label6
                                 );
                              }
                           }
                        }
                     }
                  }
               }
            }
         case 2:
            // Collects the bottom panel's labels into a new six-element array in label1-to-label6
            // order. getBottomPanel is called once for each element.
            return new TextView[]{
               this.owner.getBottomPanel().label1,
               this.owner.getBottomPanel().label2,
               this.owner.getBottomPanel().label3,
               this.owner.getBottomPanel().label4,
               this.owner.getBottomPanel().label5,
               this.owner.getBottomPanel().label6
            };
         default:
            // Any mode other than 0, 1 or 2 ends up here and returns the side panel's six labels
            // in the same order.
            return new TextView[]{
               this.owner.getSidePanel().label1,
               this.owner.getSidePanel().label2,
               this.owner.getSidePanel().label3,
               this.owner.getSidePanel().label4,
               this.owner.getSidePanel().label5,
               this.owner.getSidePanel().label6
            };
      }
   }
}
