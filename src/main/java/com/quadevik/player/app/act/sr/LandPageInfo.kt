/*
 * Parcelable that carries seven strings about a link and its owner. writeToParcel writes them in
 * constructor order, and the reader behind ParcelCreator(26) must read them back in that same
 * order, or values land in the wrong properties.
 */
package com.quadevik.player.app.act.sr

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class LandPageInfo(
    val linkId: String,
    val userId: String,
    val email: String,
    val name: String,
    val avatar: String,
    val platform: String,
    val source: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(linkId)
            writeString(userId)
            writeString(email)
            writeString(name)
            writeString(avatar)
            writeString(platform)
            writeString(source)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LandPageInfo> = ParcelCreator(26) as Parcelable.Creator<LandPageInfo>
    }
}
