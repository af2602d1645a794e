/* Stand-in for BidMachine's shaded media3 UI (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.media3.ui;

import android.content.DialogInterface;

/**
 * Builds the track-selection dialog of BidMachine's video player. {@code ች} is the dialog's
 * confirm step; the stand-in SDK plays no ad video, so there is no selection to apply.
 */
public class TrackSelectionDialogBuilder {
    public static void ች(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
    }
}
