package viewer

import selection.SelectionListener

/** Hands the viewer's selection changes on to [selectionListener], when one is set. */
class ViewerController {
    @JvmField
    var selectionListener: SelectionListener? = null
}
