/*
 * Bundles many unrelated SDK callback interfaces into one class. Each instance carries an integer
 * kind and two untyped slots, owner and payload. Each interface method casts those slots to the
 * types its target needs and forwards them to a static routine or to another object. Only then,
 * get and the one-argument invoke use kind to choose their target; the other methods ignore it.
 * The slots are cast only when a callback fires, so a slot of the wrong type fails at that moment,
 * not at construction.
 */
package com.applovin.mediation.adapters

import android.content.Context
import android.content.Intent
import collection.PendingRequestMap
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.explorestack.protobuf.MessageOrBuilder
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.u1ca0_2
import com.google.firebase.messaging.EnhancedIntentService
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import datasource.DataSourceFactory
import datasource.ListenerRegistry
import io.bidmachine.AdRequest
import io.bidmachine.ApiRequest
import io.bidmachine.BidMachine
import io.bidmachine.BidMachineAd
import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkConfig
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.u37d0_2
import io.bidmachine.displays.u3408_2
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.PlaybackParameters
import com.google.android.exoplayer2.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.u5de_2
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import java.net.URLConnection

/**
 * One instance serves one callback role, so the creator must give kind, owner and payload values
 * that match the interface method that will be called.
 */
class u1ec7_2 : OnUserEarnedRewardListener, MolocoBidTokenListener,
    MolocoInitializationListener, IUnityAdsTokenListener, OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, DataSourceFactory, LazyValue<Any?>,
    ListenerSet.Event<AnalyticsListener>, ListenerSet.IterationFinishedEvent<AnalyticsListener> {
    // Selects which of the shared callbacks this instance performs
    val kind: Int
    /**
     * Holds the object the callback acts on: an adapter, service, player, event time or collector,
     * depending on the method that fires.
     */
    val owner: Any?
    val payload: Any?

    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    /**
     * Takes the same three values in reverse order, so a String payload can come first; the fields
     * end up the same as with the other constructor.
     */
    constructor(payload: String?, owner: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
    }

    /**
     * Builds a cached source from the payload URL and the player's media, then stores it on the
     * player before returning it, so the player and the caller share the same source object.
     */
    override fun createDataSource(): ListenerRegistry {
        val videoPlayer =
            owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.u3d70
        val media = videoPlayer.㰄
        val url = payload as String?
        val dataSource =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.CachedVideoDataSource(url, media)
        videoPlayer.အ = dataSource
        return dataSource
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        GoogleMediationAdapter.ệ(owner as GoogleMediationAdapter?, payload as String?, rewardItem)
    }

    /**
     * Passes the token and the error type through together without checking either, so
     * MolocoMediationAdapter.㒡 decides what a null token or a null error means.
     */
    override fun onBidTokenResult(bidToken: String?, errorType: MolocoAdError.ErrorType?) {
        MolocoMediationAdapter.㒡(
            owner as MolocoMediationAdapter?,
            payload as MaxSignalCollectionListener?,
            bidToken,
            errorType
        )
    }

    /**
     * Ignores the task's outcome: the intent is finished on the service whether the task
     * succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (owner as EnhancedIntentService).finishTask(payload as Intent?)
    }

    override fun then(task: Task<Any?>): Any? = when (kind) {
        // Kind 6 replaces the result only on Android O or later and only when the task's integer
        // result is 402; in every other case the original task passes on unchanged.
        6 -> if (PlatformVersion.isAtLeastO() && task.result as Int == 402) u1ca0_2.ệ(
            owner as Context?,
            payload as Intent?
        ).continueWith(
            com.applovin.impl.DirectExecutor(
                2
            ),
            com.facebook.appevents.u3faf_2(
                7
            )
        ) else task
        else -> {
            // For any other kind the owner holds the pending-request map, and the lock is taken on
            // the owner itself, so any other code that changes that map must lock the same object.
            val requests = owner as u1ca0_2
            val key = payload as String?
            synchronized(requests) {
                (requests.ች as PendingRequestMap).remove(key)
                // The synchronized block evaluates to the task, so the continuation removes the
                // key and passes the original task on unchanged.
                task
            }
        }
    }

    override fun onMolocoInitializationStatus(initStatus: MolocoInitStatus) {
        MolocoMediationAdapter.㛞(
            owner as MolocoMediationAdapter?,
            payload as MaxAdapter.OnCompletionListener?,
            initStatus
        )
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityAdsMediationAdapter.ệ(
            owner as UnityAdsMediationAdapter?,
            payload as MaxSignalCollectionListener?,
            token
        )
    }

    override fun get(): Any? = when (kind) {
        // Slot order differs by kind: for kind 9 the payload goes first and the owner is cast to
        // Double, while for kind 10 the owner goes first.
        9 -> AdRequest.ệ(
            payload as String?, owner as Double?
        )
        10 -> AdRequest.㐈(
            owner as NetworkConfig?, payload as String?
        )
        11 -> io.bidmachine.u34a1_2.ua27_2.䇩(
            owner as io.bidmachine.u34a1_2.ua27_2?,
            payload as io.bidmachine.u34a1_2?
        )
        12 -> ApiRequest.ệ(
            owner as Throwable?, payload as URLConnection?
        )
        13 -> BidMachine.ች(
            payload as String?, owner as MutableList<NetworkConfig>?
        )
        14 -> BidMachineAd.ệ(
            owner as BidMachineAd?, payload as String?
        )
        15 -> u5de_2.ệ(payload as String?, owner as MessageOrBuilder?)
        16 -> GAMLoader.㛞(
            owner as NetworkAdUnit?,
            payload as InternalGAMAd?
        )
        // Kinds 9 to 17 each map to their own routine; any other value, whether below 9 or above
        // 17, falls to the u3408_2 handler with the payload cast to BMError.
        17 -> u37d0_2.㐈(owner as u37d0_2?, payload as String?)
        else -> u3408_2.u1ec7_2.ਧ(
            owner as u3408_2.u1ec7_2?,
            payload as BMError?
        )
    }

    override fun invoke(listener: AnalyticsListener) {
        // The owner is the event time for every kind, so only the payload's type changes between
        // branches.
        val eventTime = owner as AnalyticsListener.EventTime?
        when (kind) {
            // Kind 22 has no branch of its own, so it reaches the final branch along with any
            // value outside 19 to 28, and its payload is cast to a list of strings.
            19 -> DefaultAnalyticsCollector.ᮍ(
                eventTime,
                payload as Player.Commands?,
                listener
            )
            20 -> DefaultAnalyticsCollector.ὀ(
                eventTime,
                payload as CueGroup?,
                listener
            )
            21 -> DefaultAnalyticsCollector.ᔇ(
                eventTime,
                payload as VideoSize?,
                listener
            )
            23 -> DefaultAnalyticsCollector.䄼(
                eventTime, payload as PlaybackParameters?, listener
            )
            24 -> DefaultAnalyticsCollector.ᣐ(
                eventTime,
                payload as Tracks?,
                listener
            )
            25 -> DefaultAnalyticsCollector.ᵃ(
                eventTime,
                payload as DeviceInfo?,
                listener
            )
            26 -> DefaultAnalyticsCollector.㤂(
                eventTime,
                payload as Metadata?,
                listener
            )
            27 -> DefaultAnalyticsCollector.䃆(
                eventTime, payload as TrackSelectionParameters?, listener
            )
            28 -> DefaultAnalyticsCollector.ࡏ(
                eventTime,
                payload as AudioAttributes?,
                listener
            )
            else -> DefaultAnalyticsCollector.ⵧ(
                eventTime,
                payload as MutableList<String>?,
                listener
            )
        }
    }

    /**
     * This two-argument form ignores kind: the owner is always the collector and the payload the
     * player, and the flags are passed through as given.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.ゼ(
            owner as DefaultAnalyticsCollector?, payload as Player?, listener, flags
        )
    }
}
