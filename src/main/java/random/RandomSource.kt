package random

import kotlin.random.Random

/** The random numbers the downloaders draw from (defaultSource: the platform's default source). */
object RandomSource {
    @JvmField
    val defaultSource: Random = Random.Default
}
