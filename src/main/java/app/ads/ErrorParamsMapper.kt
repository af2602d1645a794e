/*
 * Fills an event's parameter map with a value string and the ad error's code. Both variants write
 * the same two keys and overwrite any existing entries.
 */
package app.ads

import adunit.AdError2

class ErrorParamsMapper(val value2: String, val error: AdError2, val variant: Int) :
    (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        when (variant) {
            0 -> {
                params["value"] = value2
                params["code"] = error.code
            }
            else -> {
                params["value"] = value2
                params["code"] = error.code
            }
        }
    }
}
