package playback

import android.os.Handler
import android.os.Looper

/** The handler that playback events are posted on. */
class PlaybackHandler(looper: Looper) : Handler(looper)
