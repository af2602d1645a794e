package content

import android.content.ClipData
import android.view.ContentInfo

/** Read access to a platform [ContentInfo]: the content, where it came from and its flags. */
interface ContentInfoHolder {
    fun getSource(): Int
    fun getClip2(): ClipData
    fun getFlags2(): Int
    fun getContentInfo(): ContentInfo
}
