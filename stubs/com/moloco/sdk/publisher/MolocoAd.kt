/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** A Moloco ad as its listeners hear of it: the ad unit and the revenue of the winning bid. */
class MolocoAd(val adUnitId: String, val revenue: Float?)

/** The ad info of a created ad of [adUnitId] won at [revenue]. */
fun createAdInfo(adUnitId: String, revenue: Float?): MolocoAd = MolocoAd(adUnitId, revenue)
