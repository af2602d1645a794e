// Stand-in for BidMachine's io.bidmachine.nativead.view.VideoPlayerActivity (BidMachine SDK, served
// only by its vendor repository): the SDK's full-screen player of a native ad's video. The
// stand-in SDK fills no native ads, so nothing starts it.
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    /** The activity's video view, made when first asked for. */
    public static Object ệ(VideoPlayerActivity activity) {
        return new VideoView(activity);
    }
}
