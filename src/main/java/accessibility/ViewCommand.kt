package accessibility

/** An accessibility action run on a view (a page move of a pager); true when it was handled. */
interface ViewCommand {
    fun onRenderingDone(view: android.view.View): Boolean
}
