package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

/**
 * A request in flight and what it reports to: [㙶] where it goes (a base URL), [㣑] what it was
 * made with (the cache edit it writes to), [㟐] the callback of its result, [㰄] its running
 * subscription, [ழ] set while it is busy or once it is finished.
 */
class u1ff4_2(
    @JvmField var 㙶: Any?,
    @JvmField var 㣑: Any?,
) {
    @JvmField
    var ழ: Boolean = false

    @JvmField
    var 㟐: Any? = null

    @JvmField
    var 㰄: Any? = null

    /** Aborts the cache write: the first of abort or close wins, later calls do nothing. */
    fun ệ() {
        synchronized(this) {
            if (ழ) return
            ழ = true
        }
        (㣑 as androidx.work.u38d1_2).ᣐ(false)
    }
}
