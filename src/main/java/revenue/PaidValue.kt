package revenue

/** The revenue of one paid ad event (value and currency). */
typealias PaidValue = adevents.AdValue2
