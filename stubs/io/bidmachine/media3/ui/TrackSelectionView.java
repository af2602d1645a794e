/* Stand-in for BidMachine's shaded media3 UI (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.media3.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** The track picker shown in a track-selection dialog. */
public class TrackSelectionView extends LinearLayout {
    public TrackSelectionView(Context context) {
        super(context);
    }
}
