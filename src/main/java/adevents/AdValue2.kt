package adevents

/**
 * The revenue of one paid ad event: the value in micros of the currency, the currency code and the
 * network's precision type. Reporters read it under several names.
 */
class AdValue2(val valueMicros: Long, val currencyCode: String, val precisionType: Int) {
    val amount: Long get() = valueMicros
    val revenue: Long get() = valueMicros
    val currency: String get() = currencyCode
    val type: String get() = currencyCode
    val data: Int get() = precisionType

    override fun toString(): String = "AdValue2($valueMicros $currencyCode, precision $precisionType)"
}
