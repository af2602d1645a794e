package screens

/**
 * Lets the splash screen go on once the cold-open ad flow is over: the splash sets
 * onColdOpenReady before the open ad is requested, the ad flow calls it when its load has
 * finished either way, and the splash clears it when it is destroyed.
 */
class CallbackHolder {
    @JvmField
    var onColdOpenReady: (() -> Unit)? = null
}
