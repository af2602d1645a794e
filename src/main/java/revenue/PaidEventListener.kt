package revenue

import adevents.AdTrackerListener
import adevents.AdValue2

/** Hears the paid events of a loaded ad; as an ad's tracker listener it gets each onAdPaid. */
interface PaidEventListener : AdTrackerListener {
    fun onPaidEvent(value: PaidValue)

    override fun onAdPaid(value: AdValue2) = onPaidEvent(value)
}
