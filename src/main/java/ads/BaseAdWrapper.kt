/*
 * Holds a native ad handle and an optional callback for subclasses to use when execute() runs.
 */
package ads

import nativead.NativeAdHandle

/**
 * 包装原生广告平台能力。
 */
abstract class BaseAdWrapper(ad: NativeAdHandle) {

    val controller: NativeAdHandle = ad
    var callback: ((Any?) -> Unit)? = null

    abstract fun execute()
}
