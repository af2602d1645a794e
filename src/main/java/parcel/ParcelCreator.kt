package parcel

import android.os.Parcel
import android.os.Parcelable
import com.quadevik.player.app.act.sr.LandPageInfo
import com.quadevik.player.app.act.sr.LandPageOpenParams

/**
 * The Parcelable.Creator of the landing page's parcelables; kind picks the class: 26
 * [LandPageInfo] (seven strings), 27 [LandPageOpenParams] (three strings and the open mode). Each
 * reads the fields back in the order its writeToParcel wrote them.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        26 -> LandPageInfo(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
        )
        else -> LandPageOpenParams(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
        )
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        26 -> arrayOfNulls<LandPageInfo>(size)
        else -> arrayOfNulls<LandPageOpenParams>(size)
    } as Array<Any?>
}
