/*
 * One function type is reused for several callbacks, and kind decides how its three untyped slots
 * are cast and used. Kind 0 reports ad platform initialization to a listener at most once. The
 * other kinds write tracking fields into the parameter map passed in. Slots and argument are cast
 * with as, so pairing a kind with the wrong arguments fails with ClassCastException at invocation.
 */
package app.ad

import android.util.Log
import app.ads.AdEventTracker
import adunit.AdError2
import adunit.AdRequest2
import debug.DebugConfig
import com.quadevik.player.pcore.LpVideoPlayActivity
import kotlin.jvm.internal.Ref

class MapFiller(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
            var flag = value as Boolean
            val client = this.first as AdProvider
            val message = "ad platform init success ${client.name}"
            var enabled = DebugConfig.enabled
            if (enabled) {
                Log.i("network_disk", message)
            }
            var complete = this.second as Ref.BooleanRef
            // The flag is shared across platforms, so later callbacks only log.
            if (complete.element) return Unit
            complete.element = true
            var listener = this.third as (Any?) -> Any?
            listener(flag)
            return Unit
        }
            1 -> {
            var params = value as HashMap<String, Any?>
            // The refs are read when the callback is invoked, so the map gets their current values
            // as strings.
            val state = this.first as Ref.IntRef
            var string = state.element.toString()
            params.put("sub", string)
            val history = this.second as Ref.IntRef
            params.put("history", history.element.toString())
            val recommend = this.third as Ref.IntRef
            params.put("recommend", recommend.element.toString())
            return Unit
        }
            2 -> {
            var params = value as HashMap<String, Any?>
            val time = this.first as Ref.IntRef
            params.put("time", time.element.toString())
            var index = this.second as Ref.ObjectRef<Int>
            // Unlike the other entries, resolution is stored as the ref's value itself, not
            // converted to a string.
            params.put("resolution", index.element)
            var availableFrameRates = this.third as LpVideoPlayActivity
            var stats = availableFrameRates.playStats
            var format = stats.format
            params.put("format", format)
            var stats2 = availableFrameRates.playStats
            var size = stats2.size.toString()
            params.put("size", size)
            return Unit
        }
            else -> {
            var params = value as HashMap<String, Any?>
            // Adds the tracker's default placement, the error code, and the request's id and name.
            val record = this.first as AdEventTracker
            val placement = record.defaultPlacement
            params.put("value", placement)
            val error = this.second as AdError2
            var response = error.code
            params.put("code", response)
            val request = this.third as AdRequest2
            val requestData = request.adId
            params.put("aid", requestData)
            val adInfo = request.adName
            params.put("aname", adInfo)
            return Unit
        }
        }
    }
}
