package app.integrity

/** The integrity-sampling feature: whether it was set up and whether its gatekeeper turns it on. */
object FeatureIntegrity {
    @JvmField
    var initialized = false

    @JvmField
    var enabled = false
}
