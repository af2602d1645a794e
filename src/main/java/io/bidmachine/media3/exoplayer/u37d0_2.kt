/*
 * Implements many single-method callback interfaces in one class, so one instance can be handed to
 * any of them; kind and target, fixed at construction, choose the behaviour and the object it acts
 * on. Some methods branch on kind: accept, invoke, execute, executeSafely, onThrows, onExecute,
 * both onAdRevenuePaid methods and onPaidEvent. The others ignore kind and always cast target to
 * one type. The caller must therefore pair each kind with a matching target and call only the
 * methods that belong to that pairing; a mismatched target fails at its cast. The revenue paths
 * turn each ad network's report into an AdRevenue and pass it to an optional listener on the ad
 * object.
 */
package io.bidmachine.media3.exoplayer

import android.util.Log
import android.view.Display

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdRevenueListener

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Metadata
import com.google.android.exoplayer2.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.offline.DownloadManager
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.k
import io.bidmachine.util.SafeExecutable
import io.bidmachine.utils.lazy.LazyValue

import app.ads.mediation.InterstitialAd2 as AdController
import app.ads.mediation.RewardedAdAdapter as AdHandle
import app.ads.mediation.MaxNativeAd
import app.ads.mediation.MaxAppOpenAdAdapter
import app.ads.mediation.MaxBannerAd
import app.ads.admob.NativeAdLoader as AdMobLoader
import app.ads.admob.AdmobAppOpenAd as AdMobSession
import adevents.AdTrackerListener as RevenueCallback
import adevents.AdTrackerListener as RevenueListener
import crashlytics.NativeComponentController
import inject.ProviderHandler
import inject.ValueProvider
import adevents.AdValue2 as AdRevenue
import subtitle.CueHandler
import torvolia.TorvoLiaAdSession
import util.Logger
import video.FrameReleaseHelper

// Shared implementation of many small callbacks: [kind] selects the behaviour of an instance
// and [target] holds the object it works on.
class u37d0_2(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerSet.Event<Player.Listener>,
    MediaPeriodHolderFactory,
    Consumer<Any?>,
    io.bidmachine.media3.exoplayer.mediacodec.ScoreProvider<MediaCodecInfo>,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    SafeExecutable<Any?>,
    LazyValue<Any?>,
    k<Any?>,
    ProviderHandler<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    MaxAdRevenueListener,
    TUAdRevenueListener,
    OnPaidEventListener {

    /**
     * Kind 3 passes target as the first argument and the consumed value as the second, so here
     * target holds a Throwable rather than the object being acted on.
     */
    override fun accept(value: Any) {
        when (kind) {
            3 -> DefaultDrmSession.ệ(target as Throwable?, value as DrmSessionEventListener.EventDispatcher?)
            10 -> SubtitleExtractor.ệ(target as SubtitleExtractor?, value as CuesWithTiming?)
            else -> {
                // Any kind other than 3 and 10 ends here, so target must be a non-null CueHandler,
                // while a null value is passed through to it.
                val timing = value as CuesWithTiming?
                (target as CueHandler).handleCues(timing)
            }
        }
    }

    /**
     * Ignores kind and passes the period info and start position straight through.
     */
    override fun create(info: MediaPeriodInfo?, startPositionUs: Long): MediaPeriodHolder =
        ExoPlayerImplInternal.ች(target as ExoPlayerImplInternal?, info, startPositionUs)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.ệ(target as RandomTrackSelection.Factory?, definition)

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.ệ(target as ExtractorsFactory?, playerId)

    /**
     * Kind 13 uses the defaults from io.bidmachine.util and every other kind uses those from the
     * rendering package, passing this instance. executeSafely and onThrows split the same way, so
     * one instance never mixes the two sets.
     */
    override fun execute(value: Any?) {
        when (kind) {
            13 -> io.bidmachine.util.SafeExecutableDefaults.execute(this, value)
            else -> io.bidmachine.rendering.internal.SafeExecutableDefaults.execute(this, value)
        }
    }

    override fun executeSafely(value: Any?): Boolean =
        when (kind) {
            13 -> io.bidmachine.util.SafeExecutableDefaults.executeSafely(this, value)
            else -> io.bidmachine.rendering.internal.SafeExecutableDefaults.executeSafely(this, value)
        }

    /**
     * Ignores kind; target may be null because the cast is nullable.
     */
    override fun get(): Any? = VideoPlayerActivity.ệ(target as VideoPlayerActivity?)

    /**
     * The format to score against is fixed in target, while each call supplies the codec to
     * compare.
     */
    override fun getScore(codecInfo: MediaCodecInfo?): Int =
        MediaCodecUtil.ች(target as Format?, codecInfo)

    /**
     * Target holds the payload, either Metadata for kind 0 or VideoSize otherwise, and the
     * listener comes with each call, so one instance can be sent to every listener in a set.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            0 -> u3c04_2.ua27_2.㒡(target as Metadata?, listener)
            else -> u3c04_2.ua27_2.㛞(target as VideoSize?, listener)
        }
    }

    /**
     * All five branches build the same AdRevenue and differ only in the ad type and which listener
     * field they read. Revenue in currency units is scaled to micros and truncated toward zero:
     * 0.0025 becomes 2500. The currency is always "USD" and the precision always 0. A null
     * listener means nothing is reported.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            19 -> {
                val revenue = AdRevenue((ad.revenue * 1000000).toLong(), "USD", 0)
                (target as MaxBannerAd).adCallback?.onAdPaid(revenue)
            }
            20 -> {
                val revenue = AdRevenue((ad.revenue * 1000000).toLong(), "USD", 0)
                (target as AdController).listener?.onAdPaid(revenue)
            }
            21 -> {
                val revenue = AdRevenue((ad.revenue * 1000000).toLong(), "USD", 0)
                (target as MaxNativeAd).renderListener?.onAdPaid(revenue)
            }
            22 -> {
                val revenue = AdRevenue((ad.revenue * 1000000).toLong(), "USD", 0)
                (target as MaxAppOpenAdAdapter).listener?.onAdPaid(revenue)
            }
            else -> {
                val revenue = AdRevenue((ad.revenue * 1000000).toLong(), "USD", 0)
                (target as AdHandle).listener?.onAdPaid(revenue)
            }
        }
    }

    /**
     * Pairs with execute: kind 13 works on a NativeAdObject, any other kind on e.u36de_2.
     */
    override fun onExecute(value: Any?) {
        when (kind) {
            13 -> NativeAdObject.ệ(target as NativeAdObject?, value as Boolean?)
            else -> e.u36de_2.ệ(target as e.u36de_2?, value as Boolean?)
        }
    }

    /**
     * AdValue already reports micros, so the value, currency and precision are copied without
     * scaling, unlike the MAX path. Kind 28 reads the listener from AdMobSession and any other
     * kind from AdMobLoader's eventListener.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            28 -> {
                val callback = (target as AdMobSession).listener
                // With no listener registered, the paid event is dropped.
                if (callback != null) {
                    val valueMicros = value.valueMicros
                    val currencyCode: String = value.currencyCode
                    val precisionType = value.precisionType
                    callback.onAdPaid(AdRevenue(valueMicros, currencyCode, precisionType))
                }
            }
            else -> {
                val listener = (target as AdMobLoader).eventListener
                if (listener != null) {
                    val valueMicros = value.valueMicros
                    val currencyCode: String = value.currencyCode
                    val precisionType = value.precisionType
                    listener.onAdPaid(AdRevenue(valueMicros, currencyCode, precisionType))
                }
            }
        }
    }

    /**
     * Ignores kind and forwards all three byte counts unchanged.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.ệ(target as ProgressiveDownloader?, requestLength, bytesCached, newBytesCached)
    }

    /**
     * Ignores kind and passes the watcher and its bit set of unmet requirements through as
     * received.
     */
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.ች(target as DownloadManager?, requirementsWatcher, notMetRequirements)
    }

    override fun onThrows(throwable: Throwable?) {
        when (kind) {
            13 -> io.bidmachine.util.SafeExecutableDefaults.onThrows(this, throwable)
            else -> io.bidmachine.rendering.internal.SafeExecutableDefaults.onThrows(this, throwable)
        }
    }

    /**
     * The buffer is downcast to CeaOutputBuffer, so any other buffer type fails here.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (target as io.bidmachine.media3.extractor.text.cea.CeaDecoder)
            .releaseOutputBuffer(buffer as io.bidmachine.media3.extractor.text.cea.CeaDecoder.CeaOutputBuffer?)
    }

    /**
     * Returns a sample number rather than a time, so binary search positions are compared in
     * samples of the FLAC stream in target.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long =
        (target as FlacStreamMetadata).getSampleNumber(timeUs)

    /**
     * Not an interface override, so it is only reached through a direct call or a method
     * reference.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // Period in nanoseconds from the refresh rate; at 60 Hz, 1E9 / 60 is 16,666,666.67,
            // truncated to 16,666,666. The offset is then 16,666,666 * 80 / 100 = 13,333,332, with
            // the multiplication done first so integer division loses less.
            helper.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // The offset is 80% of the vsync period.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields are set to the same fixed value instead of being left
            // as they were.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onAvailable(provider: ValueProvider<Any?>) {
        val controller = target as NativeComponentController
        // 3 is the Log.DEBUG level, so the message is only built when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The provider's value may be null and is stored as is, replacing whatever the target's
        // availableComponent held before.
        val component = provider.get() as NativeComponentController?
        controller.availableComponent.set(component)
    }

    /**
     * The list's element type is erased, so this cast is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<Nothing> =
        DefaultTrackSelector.ች(
            target as DefaultTrackSelector.Parameters?,
            rendererIndex,
            trackGroup,
            formatSupport
        ) as List<Nothing>

    /**
     * Kinds 25 and 26 pick TorvoLiaAdSession or AdController, and any other kind is treated as
     * AdHandle. Unlike the MAX path, the currency comes from the ad info.
     */
    override fun onAdRevenuePaid(info: TUAdInfo) {
        when (kind) {
            25 -> {
                // Scaled to micros and truncated the same way as the MAX path, with precision 0: a
                // publisherRevenue of 0.0025 gives 2500.
                val micros = (info.publisherRevenue * 1000000).toLong()
                val currency: String = info.currency
                val revenue = AdRevenue(micros, currency, 0)
                // The cast is nullable, so a null revenueListener is skipped, but a non-null one
                // of another type fails.
                val listener = (target as TorvoLiaAdSession).revenueListener as RevenueListener?
                listener?.onAdPaid(revenue)
            }
            26 -> {
                val micros = (info.publisherRevenue * 1000000).toLong()
                val currency: String = info.currency
                val revenue = AdRevenue(micros, currency, 0)
                val callback: RevenueCallback? = (target as AdController).listener
                callback?.onAdPaid(revenue)
            }
            else -> {
                val micros = (info.publisherRevenue * 1000000).toLong()
                val currency: String = info.currency
                val revenue = AdRevenue(micros, currency, 0)
                val callback: RevenueCallback? = (target as AdHandle).listener
                callback?.onAdPaid(revenue)
            }
        }
    }
}
