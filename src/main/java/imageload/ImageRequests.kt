package imageload

/** Starts image loads for a screen: Glide's RequestManager. */
typealias ImageRequests = com.bumptech.glide.RequestManager
