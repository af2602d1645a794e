package app.tracking

/**
 * One paid ad event to report: the revenue and what served the ad. The reporters fill it under
 * two sets of names; each name of the second set reads and writes the same value as its pair.
 */
class AdEventInfo {
    var currencyCode: String = ""
    var precisionType: Int = 0
    /** The revenue in micros, as text. */
    var valueString: String = ""
    /** The network that served the ad. */
    var networkName: String = ""
    /** The mediation platform the ad came through ("admob", "max", "topon"). */
    var networkClass: String = ""
    var adUnitId: String = ""
    var adFormat: String = ""
    /** The placement the ad was shown for. */
    var adName: String = ""
    var sdkVersion: String = ""

    var type: String
        get() = currencyCode
        set(value) { currencyCode = value }
    var data: Int
        get() = precisionType
        set(value) { precisionType = value }
    var adValue: String
        get() = valueString
        set(value) { valueString = value }
    var unitId: String
        get() = networkName
        set(value) { networkName = value }
    var adNetwork: String
        get() = networkClass
        set(value) { networkClass = value }
    var adId: String
        get() = adUnitId
        set(value) { adUnitId = value }
    var platformName: String
        get() = adFormat
        set(value) { adFormat = value }
    var scene: String
        get() = adName
        set(value) { adName = value }
}
