package helpers

import android.content.Intent

/** Fills in an intent for a screen; [kind] 4: the web page to open, as "url". */
class IntentSetup(
    @JvmField val value: String,
    @JvmField val kind: Int,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            4 -> intent.putExtra("url", value)
        }
    }
}
