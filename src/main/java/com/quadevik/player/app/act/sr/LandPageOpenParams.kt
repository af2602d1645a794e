/*
 * Parcelable that holds a link id, a platform and a source, written in that order, then an int
 * mode, which ParcelCreator(27) must read back in the same order; only source can be reassigned
 * after construction.
 */
package com.quadevik.player.app.act.sr

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class LandPageOpenParams(
    val linkId: String,
    val platform: String,
    var source: String,
    val openMode: Int

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkId)
        dest.writeString(platform)
        dest.writeString(source)
        dest.writeInt(openMode)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LandPageOpenParams> =
            ParcelCreator(27) as Parcelable.Creator<LandPageOpenParams>
    }
}
