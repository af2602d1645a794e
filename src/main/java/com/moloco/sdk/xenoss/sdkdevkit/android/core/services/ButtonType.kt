package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/** Which of an ad's buttons a tracked button is (close, skip, mute, cta...). */
class ButtonType(@JvmField val type: String) {
    override fun equals(other: Any?): Boolean = other is ButtonType && type == other.type
    override fun hashCode(): Int = type.hashCode()
    override fun toString(): String = type
}
