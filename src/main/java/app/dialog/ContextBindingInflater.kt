package app.dialog

import android.content.Context
import android.view.LayoutInflater
import bindings.GravityDialogBinding

/** Lazy view binding of a dialog made from [context]; kind 1: the centred loading square. */
class ContextBindingInflater(val context: Context, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> GravityDialogBinding.inflate(LayoutInflater.from(context))
        else -> throw IllegalArgumentException("no binding of kind $kind")
    }
}
