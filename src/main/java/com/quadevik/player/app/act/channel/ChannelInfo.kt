/*
 * Carries a channel's identity and profile fields between Android components as a Parcelable.
 * writeToParcel and the CREATOR's createFromParcel must read and write the same seven fields in
 * the same order.
 */
package com.quadevik.player.app.act.channel

import android.os.Parcel
import android.os.Parcelable

class ChannelInfo constructor(
    val uid: String,
    var name: String,
    var avatar: String,
    var email: String,
    var linkId: String,
    val position: Int,
    val platform: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order, with position as an int between linkId and platform;
     * changing this order means changing createFromParcel to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(email)
        dest.writeString(linkId)
        dest.writeInt(position)
        dest.writeString(platform)
    }

    companion object CREATOR : Parcelable.Creator<ChannelInfo> {

        override fun createFromParcel(parcel: Parcel): ChannelInfo {
            // A null string in the parcel becomes an empty string, so a ChannelInfo rebuilt from a
            // parcel never holds a null text field.
            return ChannelInfo(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

}
