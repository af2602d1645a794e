package app.dispatch2

import android.view.View

/** Owns the view a task card is shown in. */
interface CardRootHolder {
    val root: View
}
