/*
 * Dialog click listener that forwards the dialog and clicked button index to one of three handlers
 * picked by kind. Kinds 0 and 1 pass a geolocation permission callback and a string to Ua.a or
 * Ua.b; any other kind passes a TrackSelectionDialogBuilder and its TrackSelectionView to a static
 * method on that builder class.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

public final class DialogClickTask implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;

    public final Object second;

    public DialogClickTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Ua.a((GeolocationPermissions.Callback) this.first, (String) this.second, dialogInterface, which);
                return;
            case 1:
                Ua.b((GeolocationPermissions.Callback) this.first, (String) this.second, dialogInterface, which);
                return;
            default:
                TrackSelectionDialogBuilder.ች((TrackSelectionDialogBuilder) this.first, (TrackSelectionView) this.second, dialogInterface, which);
                return;
        }
    }
}
