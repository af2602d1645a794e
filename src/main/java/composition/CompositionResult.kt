package composition

/** The result of parsing a Lottie animation: the composition, or the error. */
typealias CompositionResult = com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>
