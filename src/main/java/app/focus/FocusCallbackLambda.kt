/*
 * Defines a zero-argument Lambda whose invoke returns null for every index. The four shared
 * instances, each built with arity 0, differ only in the index they carry.
 */
package app.focus

import kotlin.jvm.internal.Lambda

class FocusCallbackLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        val CALLBACK_ZERO = FocusCallbackLambda(0, 0)
        val CALLBACK_ONE = FocusCallbackLambda(0, 1)
        val CALLBACK_TWO = FocusCallbackLambda(0, 2)
        val CALLBACK_THREE = FocusCallbackLambda(0, 3)
    }

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                return null
            }

            1 -> {
                return null
            }

            2 -> {
                return null
            }

            else -> {
                return null
            }
        }
    }

}
