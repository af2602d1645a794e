package fetch

/** Lottie's network fetcher (opens the connection an animation is downloaded over). */
typealias NetworkFetcher = com.airbnb.lottie.network.LottieNetworkFetcher
