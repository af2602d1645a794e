package crashlytics

import java.util.concurrent.atomic.AtomicReference

/**
 * The crash reporter's native component, reached through a deferred proxy: once the component
 * becomes available it is published in [availableComponent], so other threads see either null or
 * the whole component.
 */
class NativeComponentController {
    @JvmField
    val availableComponent = AtomicReference<NativeComponentController?>()
}
