package app.dialog

import android.widget.FrameLayout
import bindings.FinishActivityDialogBinding

/**
 * Lazy parts of the premium dialog: kind 0 the first plan offered (the weekly one), 1 the last
 * (lifetime), 2 the two plan tabs in the same order.
 */
class PremiumItemProvider(val dialog: PremiumDialog, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> dialog.appSubItems.first()
        1 -> dialog.appSubItems.last()
        else -> {
            val binding = dialog.binding.value as FinishActivityDialogBinding
            arrayOf<FrameLayout>(binding.layoutSubFree, binding.layoutSubLifetime)
        }
    }
}
