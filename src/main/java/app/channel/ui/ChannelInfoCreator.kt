/*
 * Rebuilds parcelled channel objects, chosen by type. Type 0 reads a ChannelInfo as five strings,
 * an int and a string, in that order, which must match how it was written. Any other type reads a
 * DirInfo from two strings.
 */
package app.channel.ui

import android.os.Parcel
import android.os.Parcelable
import com.quadevik.player.app.act.channel.ChannelInfo
import com.quadevik.player.app.act.channel.DirInfo

internal class ChannelInfoCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> ChannelInfo(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readString()
            )
            else -> DirInfo(parcel.readString(), parcel.readString())
        }
    }

    /**
     * Typed arrays are widened to Array<Any?> to fit the Any creator signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<ChannelInfo>(size) as Array<Any?>
            else -> arrayOfNulls<DirInfo>(size) as Array<Any?>
        }
    }

}
