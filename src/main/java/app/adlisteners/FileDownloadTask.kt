package app.adlisteners

/**
 * The base of the Unity SCAR ad adapters (banner, interstitial, rewarded): each ties one ad's
 * callbacks to the Unity handler that reports them.
 */
abstract class FileDownloadTask
