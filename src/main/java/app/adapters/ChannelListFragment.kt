/*
 * One class, MultiHandler, implements many callback, factory and parser interfaces at once. An
 * integer kind, fixed at construction, picks the role an instance plays, and two untyped slots,
 * first and second, hold the objects that role works on. Each constructor sets kind and fills the
 * slots, and each method casts the slots back to the types its role expects, so calling a method
 * meant for another role fails at the cast. The roles include forwarding ad show and load events
 * to listeners, logging billing entries through a transport, reading and writing preferences in a
 * Room database, and building and dispatching pointer hit paths. Others look up subtitle cues by
 * time, cache serializers, save account lists and post a bid-token request. A few methods
 * (collect, getCues and the event-time methods) branch on kind, so they can serve two layouts of
 * the same slots.
 */
package app.adapters

import account.AccountStore
import adcallback.AdCallback as AdStateListener
import adunit.AdError2 as AdFailure
import adunit.AdRequest2 as AdRequest
import analytics.EventSnapshot
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.compose.ui.platform.u498_2
import androidx.work.impl.WorkDatabase_Impl
import bodies.EmptyBody
import bodies.OutgoingBody
import builders.RequestBuilders
import callbacks.EventCallback
import calls.ResponseCall
import channels.ChannelTab
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bumptech.glide.manager.u3c04_2
import com.facebook.appevents.u37df_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.internal.play_billing.zzay
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgt
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhd
import com.google.android.gms.internal.play_billing.zzhe
import com.google.protobuf.InvalidProtocolBufferException
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.SDKInitStatusListener
import com.moloco.sdk.BidToken.BidTokenRequestV3
import com.moloco.sdk.BidToken.BidTokenResponseV3
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.ShowTrackerDataProvider
import com.moloco.sdk.internal.publisher.BannerAdShowTracker
import com.moloco.sdk.internal.publisher.InternalAdShowListener
import com.moloco.sdk.internal.AdShowError
import com.moloco.sdk.internal.FailureResult
import com.moloco.sdk.internal.SuccessResult
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DestroyableAd
import contenttypes.ContentTypes
import persistence.RoomSqlQuery as BoundQuery
import androidx.room.RoomDatabase as Database
import dbquery.QueryRunner as Queries
import destinations.Destinations
import dispatch.StatsRunnable
import encodings.PayloadEncoding
import errors.FatalErrors
import flows.DataCollector
import flows.DataFlow
import flows.GuardedCollector
import flows.SharedDataFlow
import functions.ValueConsumer
import functions.ValueMapper
import hits.HitNode
import androidx.compose.ui.input.pointer.PointerId
import hits.PointerTarget
import input.HitNodeParent
import androidx.compose.ui.layout.LayoutCoordinates as NodeCoordinates
import interstitials.MaxInterstitial
import java.io.IOException
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import lists.ItemAdapter
import lists.OnItemListener
import logging.DebugLog
import manifests.FilterableManifest
import com.google.android.exoplayer2.upstream.DefaultDataSource as ContextDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSource.Factory as DataSourceFactory
import java.io.InputStream as LoadStream
import media.StreamParser
import com.google.android.exoplayer2.upstream.DataSource.Factory as UpstreamFactory
import entity.ChannelItem as Channel
import observers.ResultObserver
import org.json.JSONObject
import com.google.android.exoplayer2.decoder.DecoderCounters as DecoderStats
import profiles.Account
import reflection.TypeInfoFactory
import requests.RequestBuilder
import responses.Response
import responses.Statement
import serializers.ClassSerializerCache
import serializers.ClassValueCache
import serializers.SerializerEntry
import serializers.TypedSerializerCache
import serializers.TypedSerializerEntry
import appprefs.PrefsConfig as KeyValueStore
import strings.TextUtil
import disposal.SubscriptionHandle
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle as CueTimeline
import timeouts.RequestTimeoutError
import transport.TransportHub
import checks.Checks
import util.EventFlags
import util.Lookup
import vectors.GrowableVector
import web.WebClient
import webcore.MediaTypes
import webcore.RequestMethod
import webcore.StatusCode

/**
 * Shared implementation of many small callbacks; [kind] selects the role an instance plays,
 * and [first] / [second] hold whatever that role needs.
 */
class MultiHandler : InternalAdShowListener, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderedAdListener, DataFlow,
    ClassSerializerCache, TypedSerializerCache, DataSourceFactory, MaxAdListener, ValueConsumer, CueTimeline,
    ResultObserver, OnItemListener, StreamParser, EventCallback, SDKInitStatusListener {

    /**
     * Fixed for the life of the instance and decides which slot layout the methods assume. Most
     * constructors hard-code it, while the (kind), (kind, first, second) and (context, kind)
     * constructors take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Primary slot, usually the delegate, owner or source object of the role. It is mutable
     * because updateAndLogFailure stores a rebuilt log context back into it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, usually a helper built by the constructor (adapter, cache, tracker,
     * transport holder) or an extra argument such as a request or callback. Some roles leave it
     * null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null. Only methods that cast with nullable types, such as a() and
     * postStats, can then run without failing.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Used when the caller already has both slot values. Nothing checks that the values match the
     * layout that kind implies.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Billing logger role (kind 28). first holds the log context that logSuccess and logFailure
     * attach to each entry, and second holds the transport holder those entries are handed to.
     */
    constructor(context: Context, logContext: zzgu) {
        kind = 28
        val transport = com.moloco.sdk.internal.ua27_2()
        // If setting up the transport throws, the holder's ழ flag is set to true and the error is
        // not rethrown, so construction still succeeds.
        try {
            TransportHub.initialize(context)
            // Builds a transport on the default destination with a proto payload encoding. Its
            // encoder casts each message to zzay and returns zzc() of it.
            transport.㣑 = TransportHub.getInstance().newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto")) { message -> (message as zzay).zzc() }
        } catch (e: Throwable) {
            transport.ழ = true
        }
        second = transport
        first = logContext
    }

    /**
     * Banner show-tracking role (kind 3). first keeps the listener, and second holds the tracker
     * that u37df_2.㐈 builds from that listener and the services. onAdClicked, onAdHidden,
     * onAdShowSuccess and onAdShowFailed all forward to this tracker.
     */
    constructor(
        listener: BannerAdShowListener,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.AppLifecycleTrackerService,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.CustomUserEventBuilderService,
        provideSdkEvents: ShowTrackerDataProvider,
        provideBUrlData: ShowTrackerDataProvider,
        adType: AdFormatType
    ) {
        kind = 3
        first = listener
        second = u37df_2.㐈(
            listener,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            provideSdkEvents,
            provideBUrlData,
            adType
        )
    }

    /**
     * Kind 6 keeps the set in first. second is a Kotlin Lazy whose initializer is given this
     * instance, so nothing runs until the lazy value is first read.
     */
    constructor(eventHandlers: Set<*>) {
        kind = 6
        first = eventHandlers
        second = lazy(androidx.compose.ui.platform.ubb4_2(this, 16))
    }

    /**
     * Bid-token role (kind 4). first holds the client that requestBidToken sends through, and
     * second holds the device info.
     */
    constructor(
        httpClient: WebClient,
        httpRequestInfo: com.moloco.sdk.internal.services.bidtoken.HttpRequestInfo,
        deviceRequestInfo: com.moloco.sdk.internal.services.bidtoken.DeviceRequestInfo
    ) {
        kind = 4
        first = httpClient
        second = deviceRequestInfo
    }

    /**
     * Kind 13 starts with an empty mutable HashMap in first and nothing in second.
     */
    constructor() {
        kind = 13
        first = HashMap<Any?, Any?>()
        second = null
    }

    /**
     * Preference store role (kind 0). The same database is handed to the insert adapter, so
     * insertPreference and getLongValue work on one database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = PreferenceInsertAdapter(database, 1)
    }

    /**
     * Pointer hit-test role (kind 26). second is the root of the hit tree that addHitPath grows
     * and dispatchChanges walks. first is the coordinates passed to every cache build and dispatch
     * pass.
     */
    constructor(rootCoordinates: NodeCoordinates) {
        kind = 26
        first = rootCoordinates
        second = HitNodeParent(1)
    }

    /**
     * Only kind 21 gets special setup. Any other kind just keeps the context in first and leaves
     * second null.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                // Mode 0 opens the preferences file as private to the app.
                first = context.getSharedPreferences("odt_storage", 0)
                val specCreator = KeyGeneratorSpecCreator()
                // The spec creator starts with no key. Only the key generation spec is prepared
                // here.
                specCreator.key = null
                DebugLog.log("%s : create specs", "KeyGeneratorSpecCreator")
                // The spec uses GCM block mode without padding. Because randomized encryption is
                // not required, callers may supply their own IV.
                specCreator.spec = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setRandomizedEncryptionRequired(false)
                    .build()
                second = specCreator
            }
            else -> {
                first = context
                second = null
            }
        }
    }

    /**
     * Class-keyed serializer cache (kind 9). first keeps the compute function, and second is a
     * ClassValueCache bound to this instance, which serializer() reads entries from.
     */
    constructor(compute: Function1<*, *>) {
        kind = 9
        first = compute
        second = ClassValueCache(this)
    }

    /**
     * Data source factory role (kind 14). Keeping the application context, not the given one,
     * stops the factory from holding on to a short-lived context such as an activity.
     */
    constructor(context: Context, upstreamFactory: UpstreamFactory) {
        kind = 14
        first = context.applicationContext
        second = upstreamFactory
    }

    /**
     * Typed serializer cache (kind 10). first computes a serializer from a class and its type
     * arguments, and second maps each class to its per-type-list results (see typedSerializer).
     */
    constructor(compute: Function2<*, *, *>) {
        kind = 10
        first = compute
        second = ConcurrentHashMap<Class<*>, TypedSerializerEntry>()
    }

    /**
     * Event snapshot role (kind 23). It copies the snapshot of each event listed in the flags into
     * a new SparseArray, so later lookups hold only flagged events.
     */
    constructor(eventFlags: EventFlags, snapshots: SparseArray<*>) {
        kind = 23
        first = eventFlags
        val flags: SparseBooleanArray = eventFlags.flags
        val snapshotsByEvent = SparseArray<EventSnapshot>(flags.size())
        // Each event listed in the flags must have a snapshot in the given array, or the !! below
        // throws and construction fails. For example, flags for events 3 and 7 with a snapshot
        // only for 3 throws when it reaches event 7.
        for (index in 0 until flags.size()) {
            val event = eventFlags.flagAt(index)
            val snapshot = snapshots.get(event) as EventSnapshot?
            snapshotsByEvent.append(event, snapshot!!)
        }
        second = snapshotsByEvent
    }

    /**
     * Guarded flow role (kind 18). Upstream goes in first and the block in second, which is the
     * layout the non-7 branch of collect reads.
     */
    constructor(block: Function2<*, *, *>, upstream: DataFlow) {
        kind = 18
        first = upstream
        second = block
    }

    /**
     * Forwards to the listener in first. If first is null, the call is dropped.
     */
    override fun a() {
        val delegate = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderedAdListener?
        delegate?.a()
    }

    /**
     * Replaces the global account list with value. It then writes one JSON string per account into
     * a string set and reports through second.
     */
    override fun accept(value: Any?) {
        val list = value as List<*>
        AccountStore.accounts = list
        val accountSet = HashSet<String>()
        // Iterates the list that was just assigned, so every element must be an Account or the
        // loop fails at the cast.
        for (account in AccountStore.accounts as List<Account>) {
            var accountString: String
            try {
                val json = JSONObject()
                json.put("id", account.id)
                json.put("name", account.name)
                json.put("email", account.email)
                json.put("avatar", account.avatar)
                accountString = json.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                accountString = ""
            }
            if (!TextUtils.isEmpty(accountString)) {
                // Because this is a set, accounts whose four fields serialize identically end up
                // as a single entry.
                accountSet.add(accountString)
            }
        }
        val store = AccountStore.store.value as KeyValueStore
        // first holds the sub-category id. The value quickearn writes under the bare ope_account
        // key. Any other value, null included, is passed to TextUtil.join with the ope_account_
        // prefix, so each sub-category gets its own key.
        val subCategoryId = first as String?
        store.putStringSet(
            if (subCategoryId == "quickearn") "ope_account" else TextUtil.join("ope_account_", subCategoryId),
            accountSet
        )
        // The callback is optional. When present, it is invoked with true once putStringSet
        // returns.
        val onSaved = second as Function1<Boolean, Unit>?
        onSaved?.invoke(true)
    }

    /**
     * Kind 7 wraps the collector together with the ad in second and collects the shared flow in
     * first. Every other kind collects the upstream in first through a GuardedCollector that
     * carries the block from second.
     */
    override suspend fun collect(collector: DataCollector) {
        when (kind) {
            7 -> {
                val forwarding = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.u1ca0_2(
                    1,
                    collector,
                    second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
                )
                (first as SharedDataFlow).collect(forwarding)
            }
            else -> {
                // Each collect call creates its own flag, so state set during one collection does
                // not carry over into the next.
                val flag = Ref.BooleanRef()
                val guarded = GuardedCollector(flag, collector, second as Function2<*, *, *>)
                (first as DataFlow).collect(guarded)
            }
        }
    }

    /**
     * Each call creates a fresh upstream source and wraps it with the stored application context,
     * so separate callers never share a source.
     */
    override fun createDataSource(): DataSource {
        val upstream: DataSource = (second as UpstreamFactory).createDataSource()
        val context = first as Context
        return ContextDataSource(context, upstream)
    }

    /**
     * The subtitle role has two layouts. Kind 17 keeps cue lists in first and the matching times
     * in second, both as ArrayLists. Other kinds keep a Cue array and a LongArray of times.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        when (kind) {
            17 -> {
                val time: Long = timeUs
                // The lookup returns -1 when no entry qualifies for timeUs, and that case maps to
                // an empty list.
                val index = Lookup.floorIndexInList(second as ArrayList<*>, time, false)
                return if (index == -1) Collections.emptyList() else (first as ArrayList<*>)[index] as List<Cue>
            }
            else -> {
                val index = Lookup.floorIndex(second as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (first as Array<Cue>)[index]
                    // If Cue.EMPTY sits at the found index, it is treated as no cue and yields an
                    // empty list.
                    if (cue !== Cue.EMPTY) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList()
            }
        }
    }

    override fun getEventTime(index: Int): Long {
        when (kind) {
            17 -> {
                // Both layouts reject any index outside 0 until size through checkArgument before
                // reading.
                Checks.checkArgument(index >= 0)
                val list = second as ArrayList<*>
                Checks.checkArgument(index < list.size)
                return list[index] as Long
            }
            else -> {
                Checks.checkArgument(index >= 0)
                val times = second as LongArray
                Checks.checkArgument(index < times.size)
                return times[index]
            }
        }
    }

    override fun getEventTimeCount(): Int {
        return when (kind) {
            17 -> (second as ArrayList<*>).size
            else -> (second as LongArray).size
        }
    }

    /**
     * Returns the index of the first event time strictly after timeUs, or -1 when there is none.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val unset = -1
        when (kind) {
            17 -> {
                val time: Long = timeUs
                val list = second as ArrayList<Long>
                // On a miss, binarySearch returns -(insertionPoint)-1, and inv() turns that back
                // into the insertion point, which is the first larger time. Example: times [0,
                // 100, 200] with timeUs 150 gives -3, and inv() gives 2.
                var index = Collections.binarySearch(list, time)
                if (index < 0) {
                    index = index.inv()
                } else {
                    // step past every entry equal to the searched time
                    val size = list.size
                    while (++index < size && (list[index] as Comparable<Long>).compareTo(time) == 0) {
                    }
                }
                // Example on a hit: times [0, 100, 100, 200] with timeUs 100 ends at index 3. With
                // times [0, 100, 100], the index reaches size and -1 is returned.
                return if (index < list.size) index else unset
            }
            else -> {
                val times = second as LongArray
                // A result equal to the array length means no later time, and it is turned into
                // -1.
                val index = Lookup.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else unset
            }
        }
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        (second as BannerAdShowTracker).onAdClicked(molocoAd)
    }

    /**
     * The SDK message gets a " max" suffix and is passed, with the SDK error code, to the
     * interstitial's callback if one is set.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val message = error.message + " max"
        val listener: AdStateListener? = (first as MaxInterstitial).adCallback
        listener?.onAdShowFailed(AdFailure(message, error.code))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val listener: AdStateListener? = (first as MaxInterstitial).adCallback
        listener?.onAdShown()
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (second as BannerAdShowTracker).onAdHidden(molocoAd)
    }

    /**
     * Load failures put "max " before the message and also pass back the request held in second,
     * so the callback can tell which request failed.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val message = "max " + error.message
        val listener: AdStateListener? = (first as MaxInterstitial).adCallback
        listener?.onAdLoadFailed(AdFailure(message, error.code), second as AdRequest)
    }

    /**
     * Records what loaded on the interstitial before notifying the callback, so the callback can
     * already read loadedInfo. A null network name is stored as an empty string.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val interstitial = first as MaxInterstitial
        val request = second as AdRequest
        val unitId = request.unitId
        val loadedInfo = com.google.firebase.messaging.u1f40_2("max", unitId)
        loadedInfo.㣑 = ad.networkName ?: ""
        loadedInfo.㙶 = "13.3.1"
        loadedInfo.㟐 = "Interstitial"
        interstitial.loadedInfo = loadedInfo
        val listener: AdStateListener? = interstitial.adCallback
        listener?.onAdLoaded(interstitial, request)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (second as BannerAdShowTracker).onAdShowSuccess(molocoAd)
    }

    override fun onError(e: Throwable) {
        (first as ResultObserver).onError(e)
    }

    /**
     * Builds an error from the message with u37df_2.ᣐ. Only its message goes to the waiting
     * callback, while the whole error is logged as a warning.
     */
    override fun onInitFail(message: String) {
        val error: AdError = u37df_2.ᣐ(105, message)
        (second as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * Passes the child-directed setting to the SDK before signalling success. Only a tag value of
     * 1 counts as child-directed.
     */
    override fun onInitSuccess() {
        val sdk: MBridgeSDK = MintegralMediationAdapter.㣑
        val childDirected = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1
        sdk.setCoppaStatus(first as Context, childDirected)
        (second as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Maps value with the mapper in second and forwards the result to the observer in first. A
     * null result or a mapper exception goes to onError instead, unless throwIfFatal rethrows it
     * first.
     */
    override fun onSuccess(value: Any?) {
        val mapped: Any?
        try {
            mapped = (second as ValueMapper).apply(value)
            Objects.requireNonNull(mapped, "The mapper function returned a null value.")
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            onError(e)
            return
        }
        (first as ResultObserver).onSuccess(mapped)
    }

    /**
     * Adds one pointer's path to the hit tree rooted at second. Leading targets already found
     * among a node's children are reused. From the first miss onward, each target becomes a new
     * node under the previous one. Example: existing A>B and path A, C, D reuses A, then adds C
     * under A and D under C.
     */
    fun addHitPath(pointerId: Long, pointerInputFilters: List<*>) {
        var parent = second as HitNodeParent
        val size = pointerInputFilters.size
        // reuse existing nodes while the path matches, then append new ones
        var merging = true
        for (index in 0 until size) {
            val target = pointerInputFilters[index] as PointerTarget
            if (merging) {
                val children: GrowableVector = parent.children
                val count = children.size
                var found: Any? = null
                if (count > 0) {
                    val content = children.content
                    for (childIndex in 0 until count) {
                        val candidate = content[childIndex]
                        if ((candidate as HitNode).target == target) {
                            found = candidate
                            break
                        }
                    }
                }
                val existing = found as HitNode?
                if (existing != null) {
                    // A reused node is marked as hit, and the pointer id is added only if it is
                    // not there yet, so repeating a path for the same pointer does not duplicate
                    // it.
                    existing.isIn = true
                    val id = PointerId(pointerId)
                    val pointerIds = existing.pointerIds
                    if (!pointerIds.contains(id)) {
                        pointerIds.add(PointerId(pointerId))
                    }
                    parent = existing
                    continue
                }
                // After one miss, deeper targets cannot already exist under a freshly created
                // node, so matching is skipped for the rest of the path.
                merging = false
            }
            val node = HitNode(target)
            node.pointerIds.add(PointerId(pointerId))
            parent.children.add(node)
            parent = node
        }
    }

    /**
     * Tells the listener about the error first, then destroys the ad held in second.
     */
    override fun onShowError(internalShowError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError) {
        (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderedAdListener).onShowError(internalShowError)
        (second as DestroyableAd).destroy()
    }

    /**
     * Rebuilds the log context in first with value applied through its builder, then logs the
     * failure under the new context. Later logSuccess and logFailure calls keep using that
     * context. Any error is logged and swallowed.
     */
    fun updateAndLogFailure(failure: zzga?, value: Int) {
        try {
            val builder = (first as zzgu).zzi() as zzgt
            builder.zzl(value)
            first = builder.zzf() as zzgu
            logFailure(failure)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * The insert runs inside a transaction. The finally block always ends it, and without
     * setTransactionSuccessful being reached first, the insert is rolled back.
     */
    fun insertPreference(preference: Preference) {
        val database: Database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as PreferenceInsertAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun onSubscribe(handle: SubscriptionHandle) {
        (first as ResultObserver).onSubscribe(handle)
    }

    /**
     * Builds the hit cache for the changes and returns false without dispatching if it reports no
     * change. Otherwise every root child gets the main pass, then every child gets the final pass,
     * and hits are cleaned up last.
     */
    fun dispatchChanges(internalPointerEvent: u3c04_2, isInBounds: Boolean): Boolean {
        val root = second as HitNodeParent
        val changes = internalPointerEvent.㙶 as LinkedHashMap<*, *>
        val rootCoordinates = first as NodeCoordinates
        val changed = root.buildCache(changes, rootCoordinates, internalPointerEvent, isInBounds)
        if (!changed) {
            return false
        }
        val children: GrowableVector = root.children
        var mainDispatched = false
        val mainCount = children.size
        if (mainCount > 0) {
            val content = children.content
            for (index in 0 until mainCount) {
                // The dispatch call sits left of ||, so it runs for every child rather than
                // stopping at the first true.
                mainDispatched = (content[index] as HitNode)
                    .dispatchMainEventPass(changes, rootCoordinates, internalPointerEvent, isInBounds) || mainDispatched
            }
        }
        var finalDispatched = false
        val finalCount = children.size
        if (finalCount > 0) {
            val content = children.content
            for (index in 0 until finalCount) {
                finalDispatched = (content[index] as HitNode).dispatchFinalEventPass(internalPointerEvent) || finalDispatched
            }
        }
        // Cleanup runs only after both passes, so both passes see the same hit tree.
        root.cleanUpHits(internalPointerEvent)
        return finalDispatched || mainDispatched
    }

    /**
     * Returns null both when no row matches the key and when the stored long_value is NULL.
     */
    fun getLongValue(key: String): Long? {
        val statement = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        val database: Database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = Queries.query(database, statement)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor and the statement are released in finally, so they are freed even if
            // reading throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Posts a StatsRunnable for these stats to the handler in first. If the handler is null,
     * nothing is posted.
     */
    fun postStats(stats: DecoderStats) {
        synchronized(stats) {}
        val handler = first as Handler?
        handler?.post(StatsRunnable(this, stats, 0))
    }

    /**
     * Parses with the parser in first, then narrows the manifest to the stream keys in second.
     * Null or empty keys return the manifest unchanged.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: LoadStream): Any {
        val manifest = (first as StreamParser).parse(uri, stream) as FilterableManifest
        val streamKeys = second as List<com.google.android.exoplayer2.offline.StreamKey>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(streamKeys) as FilterableManifest else manifest
    }

    /**
     * Reads the entry for the class from the cache in second and returns its serializer.
     */
    override fun serializer(key: KClass<*>): KSerializer<*>? {
        return ((second as ClassValueCache).get(key.java) as SerializerEntry).serializer
    }

    /**
     * Results are cached per class, then per list of type arguments, and failures are cached too.
     * A compute function that throws is stored as Result.failure and is not retried. Lists compare
     * by contents, so equal type lists share an entry.
     */
    override fun typedSerializer(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val entries = second as ConcurrentHashMap<Class<*>, TypedSerializerEntry>
        val entry = entries.getOrPut(key.java) { TypedSerializerEntry() }
        val serializers = entry.byTypes as ConcurrentHashMap<ArrayList<KType>, Result<KSerializer<Any?>?>>
        return serializers.getOrPut(types) {
            try {
                Result.success((first as (KClass<Any>, ArrayList<KType>) -> KSerializer<Any?>?)(key, types))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * A null success logs nothing. Otherwise it builds an entry from the log context in first plus
     * the success and hands it to the transport holder's ழ. Errors are logged, never thrown.
     */
    fun logSuccess(success: zzge?) {
        if (success == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzm(success)
            (second as com.moloco.sdk.internal.ua27_2).ழ(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * True when the event's flag is set. An event absent from the flags reads as false.
     */
    fun contains(event: Int): Boolean {
        return (first as EventFlags).flags.get(event)
    }

    override fun onAdShowFailed(internalError: AdShowError) {
        (second as BannerAdShowTracker).onAdShowFailed(internalError)
    }

    /**
     * Works like logSuccess but records a failure. A null failure logs nothing.
     */
    fun logFailure(failure: zzga?) {
        if (failure == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(first as zzgu)
            builder.zzl(failure)
            (second as com.moloco.sdk.internal.ua27_2).ழ(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Runs only for a non-null channel when the adapter has items. It then hands the channel, its
     * position and the whole item list to the tab's listener, and reports an event name.
     */
    override fun onItem(position: Int, item: Any?) {
        val channel = item as Channel?
        if (channel != null) {
            val items = (first as ItemAdapter).items()
            if (items != null) {
                val tab = second as ChannelTab
                val onChannelSelected = tab.onChannelSelected
                onChannelSelected?.invoke(channel, position, items)
                val tabType = tab.tabType
                // Tab type 1 reports channel_hot, 2 reports channel_upload, and any other value
                // reports channel.
                u37df_2.ࡏ(if (tabType != 1) (if (tabType != 2) "channel" else "channel_upload") else "channel_hot")
            }
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        val listener: AdStateListener? = (first as MaxInterstitial).adCallback
        listener?.onAdClicked()
    }

    /**
     * Hiding the interstitial is reported to its callback as onClose.
     */
    override fun onAdHidden(ad: MaxAd) {
        val listener: AdStateListener? = (first as MaxInterstitial).adCallback
        listener?.onClose()
    }

    companion object {

        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        suspend fun requestBidToken(handler: MultiHandler, url: String): Any {
            val response: Response
            try {
                val client = handler.first as WebClient
                val builder = RequestBuilder()
                RequestBuilders.url(builder, url)
                RequestBuilders.headers(builder, u498_2(handler, 7))
                ContentTypes.contentType(builder, MediaTypes.BINARY)
                val body: Any? = requestBody()
                if (body == null) {
                    builder.body = EmptyBody.INSTANCE
                    val type = typeOf<ByteArray>()
                    builder.setBodyType(TypeInfoFactory.create(type.javaType, ByteArray::class, type))
                } else if (body is OutgoingBody) {
                    builder.body = body
                    builder.setBodyType(null)
                } else {
                    builder.body = body
                    val type = typeOf<ByteArray>()
                    builder.setBodyType(TypeInfoFactory.create(type.javaType, ByteArray::class, type))
                }
                u37df_2.㒡(builder, 2800L)
                builder.setMethod(RequestMethod.POST)
                response = Statement(builder, client).execute() as Response
            } catch (e: RequestTimeoutError) {
                MolocoLogger.error("BidTokenApi", "Request timeout exception", e)
                return FailureResult(com.moloco.sdk.internal.RequestError("bidtoken request failed due to timeout", -101))
            } catch (e: UnknownHostException) {
                MolocoLogger.error("BidTokenApi", "Unknown Host Request exception", e)
                return FailureResult(
                    com.moloco.sdk.internal.RequestError(
                        "bidtoken request failed due to not being able to connect to host",
                        -102
                    )
                )
            } catch (e: Exception) {
                MolocoLogger.error("BidTokenApi", "Bid Token API Request exception", e)
                return FailureResult(
                    com.moloco.sdk.internal.RequestError("bidtoken request failed due to unknown exception", -100)
                )
            }
            try {
                // Any status other than OK fails with that status value as the code, and the body
                // is never read.
                if (response.status() != StatusCode.OK) {
                    return FailureResult(com.moloco.sdk.internal.RequestError("bidtoken request failed", response.status().value))
                }
                val call: ResponseCall = response.call()
                val type = typeOf<ByteArray>()
                val responseBytes = call.body(TypeInfoFactory.create(type.javaType, ByteArray::class, type))
                // A malformed payload throws InvalidProtocolBufferException, which is caught below
                // and turned into a parse failure.
                val bidResponse = BidTokenResponseV3.parseFrom(responseBytes as ByteArray)
                val bidToken = bidResponse.bidToken
                val pk = bidResponse.pk
                return SuccessResult(
                    com.moloco.sdk.internal.services.bidtoken.FetchedBidToken(
                        bidToken,
                        pk,
                        if (bidResponse.hasClientTokenConfigs()) {
                            com.moloco.sdk.internal.services.bidtoken.ClientTokenConfigs(bidResponse.clientTokenConfigs.enableDbt)
                        } else {
                            // When the response has no client token configs, the shared
                            // NoClientTokenConfigs instance is used.
                            com.moloco.sdk.internal.services.bidtoken.NoClientTokenConfigs.INSTANCE
                        }
                    )
                )
            } catch (e: InvalidProtocolBufferException) {
                val reason = "Bidtoken parsing failed. Reason: $e"
                return FailureResult(com.moloco.sdk.internal.RequestError(reason, StatusCode.PARSE_FAILURE.value))
            }
        }

        @JvmStatic
        fun requestBody(): ByteArray {
            return (BidTokenRequestV3.newBuilder().build() as BidTokenRequestV3).toByteArray()
        }
    }
}
