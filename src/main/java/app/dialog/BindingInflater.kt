package app.dialog

import android.content.Context
import android.view.LayoutInflater
import bindings.FinishActivityDialogBinding
import bindings.UpgradeDialogBinding

/** Lazy view binding of a dialog made from [context]: kind 0 the premium dialog, 1 the update prompt. */
class BindingInflater(val context: Context, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val inflater = LayoutInflater.from(context)
        return when (kind) {
            0 -> FinishActivityDialogBinding.inflate(inflater)
            else -> UpgradeDialogBinding.inflate(inflater)
        }
    }
}
