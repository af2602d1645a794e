/*
 * Shows one file's cover, title and optional source user, with buttons to close, download, report
 * and bookmark. The view binding is created lazily through FileDetailAction(this, 0) and read in
 * onCreate. There each button gets an ActionClickListener whose kind number picks its action.
 * Those listeners read this dialog's public fields, so callback and bookmarked must be set before
 * the user clicks. After binding, onCreate shows the current download state and starts a
 * background check for a local copy of the file, whose result returns on the main thread.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import app.download.AppSession
import lazyinit.LazyFactory
import lazyinit.LazyValue
import cloud.model.CloudFolder
import cloud.model.FileInfo
import cloud.model.FileNamespace
import reactive.CallableSingle
import reactive.ScheduledSingle
import app.rx.android.RxSchedulers
import scheduling.SchedulerHolder
import netdisk.ChannelLinkConsumer
import netdisk.IgnoreErrorConsumer
import netdisk.LocalFileExistsCheck
import app.ui.base.BaseDialog
import app.ui.player.PlayerDialogBinding

class FileDetailDialog(
    context: Context,

	val file: FileInfo,

	val uid: String,

	val linkId: String,

	val from: String,

	val platform: String

) : BaseDialog(context) {

	/**
	 * Read by ActionClickListener kind 4 to choose the bookmark branch and its toast text.
	 */
	var bookmarked: Boolean = false

    /**
     * Must be set before onCreate for the source row to appear; setting it afterwards leaves the
     * row hidden.
     */
    var callback: ((FileInfo) -> Unit)? = null

    val binding: LazyValue = LazyFactory.create(FileDetailAction(this, 0))

    /**
     * Makes the dialog cancelable both by back and by touching outside, then shows it with i.
     */
    override fun setContentView2(i: Int, view: View) {
        setContentView(view)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        show(i)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        var root: LinearLayout = (binding.value as PlayerDialogBinding).root
        BaseDialog.attach(this, root)
        var i = if (this.callback != null) 1 else 0
        var value: PlayerDialogBinding = binding.value as PlayerDialogBinding
        var fileC: FileInfo = this.file
        var frameLayout: FrameLayout = value.layoutSource
        // The values 0 and 8 are View.VISIBLE and View.GONE, so the source row is shown only when
        // a callback exists.
        frameLayout.visibility =   if (i != 0) 0 else 8
        if (i != 0) {
            var fileNamespace: FileNamespace? = fileC.namespace
            // A missing namespace or user name shows an empty string.
            var charSequenceUserName: String = fileNamespace?.userName ?: ""
            var textView: TextView = value.tvUserName
            textView.text = (charSequenceUserName)
            var frameLayout2: FrameLayout = value.layoutSource
            frameLayout2.setDebouncedClickListener(ActionClickListener(this, 0))
        }
        var imageView: ImageView = value.ivClose
        imageView.setDebouncedClickListener(ActionClickListener(this, 1))
        var imageView2: ImageView = value.ivCover
        var fileMeta: CloudFolder? = fileC.fileMeta
        // A missing fileMeta yields an empty thumbnail URL here and an empty title below.
        var str6: String = fileMeta?.thumbnailUrl ?: ""
        imageView2.loadImage(str6, true, 3.0f)
        val textView3: TextView = value.tvTitle
        val fileMeta2: CloudFolder? = fileC.fileMeta
        val charSequence: String = fileMeta2?.name ?: ""
        textView3.text = (charSequence)
        val frameLayout3: FrameLayout = value.layoutDownload
        // Kinds 2, 3 and 4 must match the when branches in ActionClickListener, which treats
        // download, report and bookmark in that order.
        frameLayout3.setDebouncedClickListener(ActionClickListener(this, 2))
        val frameLayout4: FrameLayout = value.layoutReport
        frameLayout4.setDebouncedClickListener(ActionClickListener(this, 3))
        val frameLayout5: FrameLayout = value.layoutAddBookmarks
        frameLayout5.setDebouncedClickListener(ActionClickListener(this, 4))
        val value2: PlayerDialogBinding = binding.value as PlayerDialogBinding
        // State 1 starts the icon animation, while state 2 and any other value stop it, each with
        // its own image and text. These are the same state values that ActionClickListener kind 2
        // branches on.
        val downloadState: Int = AppSession.downloadState(fileC)
        if (downloadState != 1) {
            if (downloadState != 2) {
                value2.bookmarkIcon.stop()
                value2.bookmarkIcon.setImageResource(2131755161)
                value2.tvBookmarkText.setText(2131952144)
            } else {
                value2.bookmarkIcon.stop()
                value2.bookmarkIcon.setImageResource(2131755160)
                value2.tvBookmarkText.setText(2131952148)
            }
        } else {
            value2.bookmarkIcon.start()
            value2.bookmarkIcon.setImageResource(2131755164)
            value2.tvBookmarkText.setText(2131952149)
        }
        val fileId2: String? = fileC.fileId
        // A null fileId is checked as an empty string.
        val strE: String = if (fileId2 != null) fileId2 else ""
        val resultCallback = com.ironsource.sdk.controller.u3408_2(this, 29)
        val existsCheck = LocalFileExistsCheck(strE, this.platform, 0)
        val task = com.vungle.ads.internal.u127d_2(existsCheck, 5)
        // Work runs on the io scheduler; the result is delivered on the main thread.
        val single = CallableSingle(task).subscribeOn(SchedulerHolder.io)
        val mainThread = RxSchedulers.mainThread()
        // On success, ChannelLinkConsumer forwards the result to resultCallback, which holds this
        // dialog; errors go to IgnoreErrorConsumer.instance.
        ScheduledSingle(single, mainThread, 0)
            .subscribe(ChannelLinkConsumer(0, resultCallback), IgnoreErrorConsumer.instance)
    }
}
