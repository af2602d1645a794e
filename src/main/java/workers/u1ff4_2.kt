package workers

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult

/** The result of loading a Lottie animation: its composition or the failure. */
typealias u1ff4_2 = LottieResult<LottieComposition>
