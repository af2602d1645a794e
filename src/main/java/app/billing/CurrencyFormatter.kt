/*
 * Prefixes a price with "$ " for USD or with the code itself for IDR, IQD, SAR and EGP, and prints
 * the bare number otherwise.
 */
package app.billing

import java.text.DecimalFormat

class CurrencyFormatter(currencyCode: String) {

    val currencyCode = currencyCode

    fun formatWhole(value: Long) = when (currencyCode) {
        "USD" -> "$ " + value
        "IDR", "IQD", "SAR", "EGP" -> currencyCode + " " + value
        else -> value.toString()
    }

    /**
     * Example: 4.5 gives "$ 4.5" for USD but "4.50" for an unlisted code, since only the fallback
     * applies the two-decimal pattern.
     */
    fun formatDecimal(value: Double) = when(currencyCode) {
        "USD" -> "$ " + value
        "IDR", "IQD", "SAR", "EGP" -> currencyCode + " " + value
        else -> DecimalFormat("0.00").format(value)
    }

}
