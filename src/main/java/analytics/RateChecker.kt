package analytics

import kotlin.random.Random

object RateChecker {
    /** True for [rate] percent of the calls. */
    fun check(rate: Int): Boolean = Random.nextInt(100) < rate
}
