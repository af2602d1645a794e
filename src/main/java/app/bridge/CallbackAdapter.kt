/*
 * Routes callbacks from several sources into one object: the integer kind picks the branch, and
 * the delegate receives the forwarded call. As a flow, it emits the items of a list, a single
 * value, or the output of another flow passed through a wrapped collector. As a WebView message
 * listener, it unwraps boundary handlers into a payload and a reply peer. As an HTTP callback, it
 * reports to an account callback or parses a JSON body for a function. As a Moloco or Pangle
 * listener, it forwards show, dismiss, click and reward events to the holder's callback. The
 * delegate must match the type that its kind's branch casts to, or the callback throws
 * ClassCastException.
 */
package app.bridge

import android.net.Uri
import android.util.Log
import android.webkit.WebView

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.gson.Gson
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.coroutineScope

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException

import app.account.AccountCallback
import app.billing.DownloadTask
import app.adapters.MultiHandler as ServiceHub
import app.boundary.Reflection
import okhttp3.Call as HttpCall
import okhttp3.Response as HttpResponse
import app.callback.ResponseCallback
import app.vectors.VectorCompat
import app.webmessage.PostMessagePayload
import app.webmessage.PostMessageCallback
import app.mediation.InterstitialHolder
import app.mediation.AppOpenHolder
import app.mediation.NativeHolder
import app.mediation.RewardedHolder
import cloud.model.SubsResponsePacket
import com.moloco.sdk.acm.db.u41e9_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.ForwardingCollector
import flow.internal.AbortFlowException
import flow.replay.Flow
import flow.replay.FlowCollector
import flow.replay.CollectableFlow
import flow.replay.SourceFlow
import flow.replay.CountingCollector
import flow.replay.ScopedFlowSource

/**
 * One adapter serving several callback families: flows, the WebView message
 * listener, Moloco show listeners, HTTP callbacks and Pangle interaction
 * listeners. [kind] selects the behavior and [delegate] holds the target.
 */
class CallbackAdapter(
    var delegate: Any? = null,
    val kind: Int = 0
) : WebMessageListenerBoundaryInterface,
    AdShowListener,
    Flow<Any?>,
    ResponseCallback,
    PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener,
    PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener {

    /**
     * Builds a kind-6 adapter whose collect emits each list element in order.
     */
    constructor(list: List<*>) : this(kind = 6, delegate = list)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 2 and 3 wrap the downstream collector in ForwardingCollector, passing 0 or 1
            // as its second argument.
            2 -> (delegate as CollectableFlow<Any?>).collect(ForwardingCollector(collector, 0))
            3 -> (delegate as SourceFlow<Any?>).collect(ForwardingCollector(collector, 1))
            // An empty list emits nothing, so collection completes at once.
            6 -> {
                val list = delegate as List<*>
                for (item in list) {
                    collector.emit(item)
                }
            }
            // Kind 7 emits the delegate itself exactly once, even when it is null.
            7 -> collector.emit(delegate)
            8 -> {
                // The IntRef is shared with CountingCollector across the whole upstream
                // collection.
                val count = Ref.IntRef()
                try {
                    (delegate as Flow<Any?>).collect(CountingCollector(count, collector))
                } catch (e: AbortFlowException) {
                    // An AbortFlowException whose owner is this collector ends collection
                    // normally; one owned by any other collector is rethrown.
                    if (e.owner !== collector) throw e
                }
            }
            else -> {
                // Every other kind, including the default 0, runs the source inside
                // coroutineScope, so collect returns only after coroutines launched there finish.
                coroutineScope {
                    (delegate as ScopedFlowSource).collectInto(collector)
                }
            }
        }
    }

    /**
     * Declares support for message-listener callbacks and array-buffer payloads; onPostMessage
     * reads payload type 1 as an array buffer.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf(
        "WEB_MESSAGE_LISTENER",
        "WEB_MESSAGE_ARRAY_BUFFER"
    )

    /**
     * Moloco show events go to a nullable InterstitialAdShowListener delegate; a null delegate
     * drops the event.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdClicked(molocoAd)
    }

    /**
     * Kind 10 is interstitial, 11 is app-open and 12 is native, which has no close event; any
     * other kind is treated as rewarded.
     */
    override fun onAdDismissed() {
        when (kind) {
            10 -> (delegate as InterstitialHolder).callback?.onAdClosed()
            11 -> (delegate as AppOpenHolder).callback?.onAdClosed()
            12 -> {}
            else -> (delegate as RewardedHolder).callback?.onAdClosed()
        }
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        (delegate as InterstitialAdShowListener?)?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (delegate as InterstitialAdShowListener?)?.onAdShowSuccess(molocoAd)
    }

    /**
     * Each full-screen kind reports opened before the impression, and only when the holder's
     * callback is non-null at the first read.
     */
    override fun onAdShowed() {
        when (kind) {
            10 -> {
                val holder = delegate as InterstitialHolder
                holder.callback?.let {
                    it.onAdOpened()
                    holder.callback!!.reportAdImpression()
                }
            }
            11 -> {
                val holder = delegate as AppOpenHolder
                holder.callback?.let {
                    it.onAdOpened()
                    holder.callback!!.reportAdImpression()
                }
            }
            // Kind 12 reports only an impression, with no opened event.
            12 -> (delegate as NativeHolder).callback?.reportAdImpression()
            else -> {
                val holder = delegate as RewardedHolder
                holder.callback?.let {
                    it.onAdOpened()
                    holder.callback!!.reportAdImpression()
                }
            }
        }
    }

    /**
     * Kind 4 passes the exception message, or an empty string when there is none; other kinds
     * invoke the function with null, the same signal as a failed parse in onResponse.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        when (kind) {
            4 -> (delegate as AccountCallback).onError(e.message ?: "")
            else -> (delegate as Function1<Any?, Unit>).invoke(null)
        }
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        webView: WebView?,
        messageHandler: InvocationHandler?,
        uri: Uri?,
        flag: Boolean,
        replyProxyHandler: InvocationHandler?
    ) {
        // Converts the raw invocation handler into WebMessageBoundaryInterface so that its ports
        // and payload can be read.
        val dataHandler = Reflection.castTo(
            WebMessageBoundaryInterface::class.java,
            messageHandler
        ) as WebMessageBoundaryInterface
        val nativePorts = dataHandler.ports
        // Each native port gets its own ServiceHub holding the port in second, in the same order;
        // a message with no ports gives an empty array.
        val portHubs = Array(nativePorts.size) { i ->
            ServiceHub(19).also { hub ->
                hub.second = Reflection.castTo(
                    WebMessagePortBoundaryInterface::class.java,
                    nativePorts[i]
                ) as WebMessagePortBoundaryInterface
            }
        }
        // When the feature is supported, type 0 is read as a string and type 1 as an array buffer,
        // and any other type yields null; otherwise the data string is used.
        val payload: PostMessagePayload? = if (CardViewHolder.feature.isSupported) {
            val boundaryPayload = Reflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                dataHandler.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            when (boundaryPayload.type) {
                0 -> PostMessagePayload(boundaryPayload.asString, portHubs)
                1 -> PostMessagePayload(boundaryPayload.asArrayBuffer, portHubs)
                else -> null
            }
        } else {
            PostMessagePayload(dataHandler.data, portHubs)
        }
        // A null payload drops the message without converting the reply proxy or calling the
        // delegate.
        if (payload != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface = Reflection.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxyHandler
            ) as JsReplyProxyBoundaryInterface
            // The peer comes from the reply boundary through getOrCreatePeer and is cast to
            // JsReplyProxyPeer before it is handed to the PostMessageCallback.
            val replyPeer = replyBoundary.getOrCreatePeer(u41e9_2(replyBoundary, 3)) as JsReplyProxyPeer
            (delegate as PostMessageCallback).onPostMessage(webView, payload, uri, flag, replyPeer)
        }
    }

    /**
     * Kind 4 maps OkHttp's isSuccessful (status 200 to 299) to onSuccess with an empty string; a
     * 404, for example, goes to onError with the response's status message.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when (kind) {
            4 -> {
                val successful = response.isSuccessful
                val delegate = this.delegate as AccountCallback
                if (successful) {
                    delegate.onSuccess("")
                } else {
                    delegate.onError(response.message)
                }
            }
            else -> {
                val delegate = this.delegate as Function1<Any?, Unit>
                try {
                    // DownloadTask supplies the Gson target Type, and the parsed result is then
                    // cast to SubsResponsePacket.
                    val type: Type = DownloadTask().type
                    val gson = Gson()
                    val body = response.body
                    // A missing body parses an empty string, for which Gson returns null, so the
                    // cast throws and the catch below invokes the function with null.
                    delegate.invoke((gson.fromJson(body?.string() ?: "", type) as SubsResponsePacket).data)
                } catch (e: Exception) {
                    delegate.invoke(null)
                }
            }
        }
    }

    /**
     * The reward item's contents are ignored; only the holder's callback is notified.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        (delegate as RewardedHolder).callback?.onUserEarnedReward()
    }

    /**
     * A failed reward is only logged under the Pangle adapter tag; no holder callback is invoked.
     */
    override fun onUserEarnedRewardFail(errorCode: Int, errorMessage: String?) {
        val adError: AdError = VectorCompat.createPangleError(errorCode, "Failed to reward user: " + errorMessage)
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * This no-argument Pangle click overload is separate from Moloco's onAdClicked(MolocoAd) and
     * uses the same kind-to-holder mapping as onAdDismissed.
     */
    override fun onAdClicked() {
        when (kind) {
            10 -> (delegate as InterstitialHolder).callback?.reportAdClicked()
            11 -> (delegate as AppOpenHolder).callback?.reportAdClicked()
            12 -> (delegate as NativeHolder).callback?.reportAdClicked()
            else -> (delegate as RewardedHolder).callback?.reportAdClicked()
        }
    }
}
