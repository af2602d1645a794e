package images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.LeafRequestManagerTreeNode
import com.bumptech.glide.manager.Lifecycle

/**
 * The request manager whose loads follow [lifecycle]: they start, stop and are cleared with it.
 * It works with the app's Glide ([glide] is the app's entry to it).
 */
class ImageRequestBuilder(
    glide: com.bumptech.glide.GlideApp,
    lifecycle: Lifecycle,
    node: LeafRequestManagerTreeNode,
    context: Context
) : RequestManager(Glide.get(context), lifecycle, node, context)
