/*
 * Parcels a directory's name and id, writing and reading the two strings in the same order.
 */
package com.quadevik.player.app.act.channel

import android.os.Parcel
import android.os.Parcelable

class DirInfo(val name: String, val id: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<DirInfo> {

        override fun createFromParcel(parcel: Parcel): DirInfo {
            // Unlike ChannelInfo, a null string here throws a NullPointerException instead of
            // falling back to a default.
            return DirInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DirInfo?> {
            return arrayOfNulls(size)
        }
    }

}
