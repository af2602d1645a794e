/*
 * Routes many unrelated callbacks through one class: the variant passed to the constructor never
 * changes, and each override that switches on it picks one behaviour, such as decoding a Bundle,
 * building an extractor array, reading transport contexts from SQLite or forwarding a UTC timing
 * call. Several overrides ignore variant and always do the same thing, for example the purchase
 * acknowledgement, task completion and component creation handlers. The only field is variant; the
 * class reads and writes static holders elsewhere, such as the pending dialog reference and the
 * shared config holder. A caller must pass the variant that matches the interface it will use,
 * because any unmatched variant falls to each when's else branch.
 */
package io.bidmachine.media3.extractor.text

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Base64
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.facebook.appevents.u30ac_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.u1f40_2

import io.bidmachine.media3.common.text.Cue
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.amr.AmrExtractor
import io.bidmachine.media3.extractor.flac.FlacExtractor
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.ts.Ac3Extractor
import io.bidmachine.media3.extractor.ts.Ac4Extractor
import io.bidmachine.media3.extractor.ts.AdtsExtractor
import io.bidmachine.media3.extractor.ts.PsExtractor
import io.bidmachine.media3.extractor.ts.TsExtractor
import io.bidmachine.media3.extractor.u41e9_2
import io.bidmachine.media3.extractor.wav.WavExtractor
import io.bidmachine.rendering.internal.h
import io.bidmachine.rendering.internal.r
import io.bidmachine.rendering.internal.s
import io.bidmachine.util.Executable

import java.nio.charset.Charset

import app.billing.AppSubInfo
import app.billing.MultiLambda
import app.billing.BillingHelper
import app.dialog.PremiumDialog
import app.account.RemoteConfigFetchHandler
import bundling.Bundleable

import caching.DiskCache

import config.ConfigStore

import logging.LogConfig

import payload.EventPayload

import priority.PriorityCodec

import metrics.transport.TransportContext

import bundled.BundledCueData

import app.subtitle.base.SubtitleCue

import timing.UtcTiming
import timing.VideoRow
import timing.UtcTimingListener

/**
 * One implementation of many callback interfaces; [variant] selects which behaviour each callback runs.
 */
class VariantDispatcher(@JvmField val variant: Int) :
    mapping.ObjectMapper, ExtractorsFactory, Executable, Bundleable.Creator<Bundleable>,
    filtering.Filter, VideoRow, DiskCache, listening.Listener,
    OnCompleteListener<Any>, Id3Decoder.FramePredicate, registrars.ComponentRegistrar,
    AcknowledgePurchaseResponseListener, OnUserEarnedRewardListener {

    /**
     * Variants 0, 12, 20 and 27 each pick a conversion; any other variant treats input as a Cue
     * and bundles it, so an input of another type throws ClassCastException at the cast.
     */
    override fun apply(input: Any): Any = when (variant) {
        0 -> CuesWithTimingSubtitle.ệ(input as CuesWithTiming)
        // Serialises the payload to a String with the shared encoder, then turns that String into
        // UTF-8 bytes.
        12 -> encoding.Encoder.instance.encode(input as EventPayload).toByteArray(Charset.forName("UTF-8"))
        20 -> {
            // Collects one TransportContext per context row that has at least one event: the join
            // on e.context_id leaves out contexts with no events, and DISTINCT keeps a context
            // with several events from appearing more than once. An empty result yields an empty
            // list.
            val list = mutableListOf<TransportContext>()
            (input as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                emptyArray(),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    // Column indexes follow the SELECT order: 1 is backend_name, 2 priority, 3
                    // extras; column 0, _id, is selected but not read.
                    builder.setBackendName(cursor.getString(1))
                    builder.priority = PriorityCodec.fromInt(cursor.getInt(2))
                    // A null extras column stays null; otherwise the stored text is Base64-decoded
                    // with flag 0, the default mode.
                    builder.extras = cursor.getString(3)?.let { Base64.decode(it, 0) }
                    list.add(builder.build())
                }
            }
            // By this point use has closed the cursor, even if reading a row threw.
            list
        }
        // Inverse of the else branch: rebuilds a Cue from a Bundle.
        27 -> Cue.fromBundle(input as Bundle)
        else -> ((input as Cue).toBinderBasedBundle())
    }

    /**
     * Each listed variant returns that format's extractor array; every other variant, including 0,
     * returns the FLAC one.
     */
    override fun createExtractors(): Array<Extractor> = when (variant) {
        1 -> Ac3Extractor.ệ()
        2 -> Ac4Extractor.ệ()
        3 -> AdtsExtractor.ệ()
        4 -> PsExtractor.ệ()
        5 -> TsExtractor.ệ()
        18 -> AmrExtractor.ệ()
        19 -> WavExtractor.ệ()
        else -> FlacExtractor.ệ()
    }

    /**
     * Only variant 24 hands the frame test to Id3Decoder; every other variant rejects all frames.
     */
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (variant) {
        24 -> Id3Decoder.ệ(version, id0, id1, id2, id3)
        else -> false
    }

    /**
     * Variants 6 and 7 both expect r, variant 8 expects h, and any other variant casts to s, so
     * passing the wrong type throws ClassCastException.
     */
    override fun execute(input: Any?) {
        when (variant) {
            6 -> (input as r).pause()
            7 -> (input as r).m()
            8 -> (input as h).b()
            else -> (input as s).f()
        }
    }

    override fun executeSafely(input: Any?): Boolean = io.bidmachine.util.u1ec7_2.ệ(this, input)

    /**
     * Like setSubtitleParserFactory and the two-argument createExtractors, this hands the current
     * instance to a u41e9_2 helper and does not read variant itself.
     */
    override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory = u41e9_2.ች(this, enabled)

    /**
     * Does nothing unless the response code is OK. On OK it closes any showing premium dialog,
     * clears the pending reference and sends a premium_suc event for the pending purchase.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            val productIds = BillingHelper.productIds
            PremiumDialog.pendingActivityRef?.get()?.let { dialog: PremiumDialog? ->
                if (dialog != null && dialog.isShowing) { dialog.cancel() }
            }
            // Cleared even when no dialog was showing, so a later acknowledgement finds nothing to
            // cancel.
            PremiumDialog.pendingActivityRef = null
            val pendingInfo: AppSubInfo = BillingHelper.pendingInfo
            // An empty skuId means no pending purchase is recorded, so no event is sent.
            if (pendingInfo.skuId.isNotEmpty()) {
                // Any SKU other than the two listed, unknown ones included, is reported as weekly.
                val type = when (pendingInfo.skuId) {
                    "lplayer_premium_permanent" -> "lifetime"
                    "iplayer_premium_yearly" -> "yearly"
                    else -> "weekly"
                }
                u30ac_2.ᾴ("premium_suc", MultiLambda(0, type, pendingInfo))
            }
        }
    }

    /**
     * The completed task's result and outcome are ignored; its completion only triggers a fresh
     * fetch.
     */
    override fun onComplete(task: Task<Any>) {
        if (LogConfig.enabled) {
            Log.i("network_disk", "firebase fetch by addOnCompleteListener")
        }
        val configStore: ConfigStore? = u30ac_2.ệ
        // If u30ac_2.ệ is still null, the method returns without fetching.
        if (configStore != null) {
            val handler = RemoteConfigFetchHandler(configStore)
            // One handler object serves both as the continuation run on success and as the
            // listener for the final completion, which also fires on failure.
            configStore.fetch().onSuccessTask(handler).addOnCompleteListener(handler)
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    override fun setSubtitleParserFactory(factory: SubtitleParser.Factory): ExtractorsFactory {
        return u41e9_2.ਧ(this, factory)
    }

    /**
     * Variant 10 decodes a BundledCueData; every other variant decodes a SubtitleCue. Keys are
     * indexes written in base 36, so index 10 is "a", 13 is "d" and 16 is "g".
     */
    override fun fromBundle(input: Bundle): Bundleable {
        return when (variant) {
            10 -> {
                val key = Integer.toString(0, 36)
                val key2 = Integer.toString(1, 36)
                // A missing int key reads as -1, and a missing byte array reads as null.
                BundledCueData(
                    input.getInt(key, -1),
                    input.getInt(key2, -1),
                    input.getInt(Integer.toString(2, 36), -1),
                    input.getByteArray(Integer.toString(3, 36)),
                )
            }
            else -> {
                // Keys 0 to 3 hold the text, two alignments and a bitmap; each is null when
                // absent, and a stored value of another type fails its cast.
                val key3: CharSequence? = input.getCharSequence(Integer.toString(0, 36))
                val key4: Layout.Alignment? =
                    input.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?
                val key5: Layout.Alignment? =
                    input.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?
                val key6: Bitmap? =
                    input.getParcelable(Integer.toString(3, 36)) as Bitmap?
                val key7: Int
                val key8: Float
                // Keys 4 and 5 are read as a pair. If either is missing, both fall back: the float
                // to -3.4028235E38f, the negative of Float.MAX_VALUE, and the int to
                // Integer.MIN_VALUE. A bundle holding only key 4 therefore loses it.
                if (!input.containsKey(Integer.toString(4, 36)) || !input.containsKey(
                        Integer.toString(
                            5,
                            36,
                        ),
                    )
                ) {
                    key8 = -3.4028235E38f
                    key7 = Integer.MIN_VALUE
                } else {
                    key8 = input.getFloat(Integer.toString(4, 36))
                    key7 = input.getInt(Integer.toString(5, 36))
                }
                // Single optional ints fall back to Integer.MIN_VALUE and single optional floats
                // to -3.4028235E38f, the same markers used for the pairs.
                val key9: Int =
                    if (input.containsKey(Integer.toString(6, 36))) input.getInt(
                        Integer.toString(
                            6,
                            36,
                        ),
                    ) else Integer.MIN_VALUE
                val key10: Float =
                    if (input.containsKey(Integer.toString(7, 36))) input.getFloat(
                        Integer.toString(
                            7,
                            36,
                        ),
                    ) else -3.4028235E38f
                val key11: Int =
                    if (input.containsKey(Integer.toString(8, 36))) input.getInt(
                        Integer.toString(
                            8,
                            36,
                        ),
                    ) else Integer.MIN_VALUE
                val key12: Float
                val key13: Int
                // Keys 10 and 9 form a second pair with the same all-or-nothing rule; the float
                // comes from key 10 ("a") and the int from key 9.
                if (!input.containsKey(Integer.toString(10, 36)) || !input.containsKey(
                        Integer.toString(
                            9,
                            36,
                        ),
                    )
                ) {
                    key13 = Integer.MIN_VALUE
                    key12 = -3.4028235E38f
                } else {
                    key12 = input.getFloat(Integer.toString(10, 36))
                    key13 = input.getInt(Integer.toString(9, 36))
                }
                val key14: Float =
                    if (input.containsKey(Integer.toString(11, 36))) input.getFloat(
                        Integer.toString(
                            11,
                            36,
                        ),
                    ) else -3.4028235E38f
                val key15: Float =
                    if (input.containsKey(Integer.toString(12, 36))) input.getFloat(
                        Integer.toString(
                            12,
                            36,
                        ),
                    ) else -3.4028235E38f
                // Key 13 controls two fields: its own int, which defaults to -16777216 when
                // absent, and whether key 14's boolean is read at all.
                val hasKey = input.containsKey(Integer.toString(13, 36))
                val key16: Int =
                    if (hasKey) input.getInt(
                        Integer.toString(
                            13,
                            36,
                        ),
                    ) else -16777216
                // Without key 13 this is false even when key 14 is present.
                val z: Boolean = hasKey && input.getBoolean(Integer.toString(14, 36), false)
                // Arguments follow key index order from 0 to 16, except that key 14's boolean z
                // comes before key 13's int. Key 15 falls back to Integer.MIN_VALUE, but key 16
                // falls back to 0.0f, unlike the other floats.
                return SubtitleCue(
                    key3,
                    key4,
                    key5,
                    key6,
                    key8,
                    key7,
                    key9,
                    key10,
                    key11,
                    key13,
                    key12,
                    key14,
                    key15,
                    z,
                    key16,
                    if (input.containsKey(Integer.toString(15, 36))) input.getInt(
                        Integer.toString(
                            15,
                            36,
                        ),
                    ) else Integer.MIN_VALUE,
                    if (input.containsKey(Integer.toString(16, 36))) input.getFloat(
                        Integer.toString(
                            16,
                            36,
                        ),
                    ) else 0.0f,
                )
            }
        }
    }

    /**
     * Ignores variant and builds a SetHolder from the container's SetComponent set and the shared
     * ConfigHolder.
     */
    override fun create(container: u1f40_2): Any {
        val setOf = container.ශ(components.SetComponent::class.java)
        // Shared holder, created once under the class lock.
        val holder = components.ConfigHolder.instance ?: synchronized(components.ConfigHolder::class.java) {
            // Checked again inside the lock, so two threads that both pass the first null check
            // still create only one ConfigHolder.
            components.ConfigHolder.instance
                ?: components.ConfigHolder(0).also { components.ConfigHolder.instance = it }
        }
        return components.SetHolder(setOf, holder)
    }

    /**
     * Variants 13 to 16 pick bind, unbind, update or refresh; any other variant resets the
     * listener. Refresh and reset ignore timing.
     */
    override fun dispatch(listener: UtcTimingListener, timing: UtcTiming) {
        when (variant) {
            13 -> listener.bindUtc(timing)
            14 -> listener.unbindUtc(timing)
            15 -> listener.updateUtc(timing)
            16 -> listener.refresh()
            else -> listener.reset()
        }
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return u41e9_2.ệ(this, uri, map)
    }
}
