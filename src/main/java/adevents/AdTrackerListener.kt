package adevents

/** Hears the paid (revenue) events of a loaded ad. */
interface AdTrackerListener {
    fun onAdPaid(value: AdValue2)
}
