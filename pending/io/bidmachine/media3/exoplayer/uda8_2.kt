/*
 * Packs one deferred call into a Runnable: the integer chosen at construction picks a branch of
 * run(), which casts target and argument to the types that branch expects and passes them on. The
 * object holds no other state, so every run repeats the same call with the same two values. Kinds
 * 0 to 23 and 27 hand both values to a helper method named on a player, audio, DRM, HLS, download,
 * source, preload, video or ad class. Kinds 24 to 26 reach the player through a
 * VideoEventForwarder's owner, kind 28 pushes a value to a list of observers, and any other kind
 * goes to the LevelPlayNativeAd helper.
 */
package io.bidmachine.media3.exoplayer

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.vungle.ads.internal.persistence.FilePreferences

import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.offline.DownloadService
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.extractor.SeekMap
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.internal.adform.video.a
import io.bidmachine.rendering.model.PrivacySheetParams

import analytics.DimensionsEvent
import analytics.ListenerEvent
import core.VideoEventForwarder
import license.LicenseResult
import observer.ValueObserver
import player.ComponentListener
import state.ObservableValue
import util.Platform
import video.VideoDimensions

import java.io.IOException
import java.util.HashMap

// Runnable whose behaviour is selected by [kind]; [target] and [argument] are the values it works on.
class uda8_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * The casts below are only checked when a branch runs, so a kind paired with a target or
     * argument of the wrong type fails with a cast exception at that point. Argument casts are
     * nullable and let null through, while every target cast is to a non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Reads the field once into a local, and every branch then uses that same reference.
        val target = target

        // Only the kind decides the branch; the values are never inspected to choose one.
        when (kind) {

            0 -> u3c04_2.ệ(target as u3c04_2, argument as ExoPlayerImplInternal.PlaybackInfoUpdate?)

            // ExoPlayerImplInternal message delivery
            1 -> ExoPlayerImplInternal.ਧ(target as ExoPlayerImplInternal, argument as PlayerMessage?)

            // Audio dispatchers / objects
            2 -> AudioRendererEventListener.EventDispatcher.䇩(target as AudioRendererEventListener.EventDispatcher, argument as String?)
            3 -> DefaultAudioSink.ች(target as AudioSink.Listener, argument as AudioSink.AudioTrackConfig?)

            // DRM / session / license helpers
            4 -> DefaultDrmSessionManager.ua27_2.ች(target as DefaultDrmSessionManager.ua27_2, argument as Format?)
            // The license result is moved into a local first and then passed unchanged, exactly as
            // the other branches pass theirs.
            5 -> {
                val result = argument as LicenseResult?
                OfflineLicenseHelper.ች(target as OfflineLicenseHelper, result)
            }

            // HLS wrapper and playlist tracker
            6 -> HlsSampleStreamWrapper.ਧ(target as HlsSampleStreamWrapper, argument as io.bidmachine.media3.exoplayer.hls.u3408_2?)
            7 -> DefaultHlsPlaylistTracker.u127d_2.ệ(target as DefaultHlsPlaylistTracker.u127d_2, argument as Uri?)

            // Download helper / service
            8 -> DownloadHelper.䇩(target as DownloadHelper, argument as DownloadHelper.Callback?)
            9 -> DownloadHelper.ች(target as DownloadHelper, argument as IOException?)
            10 -> DownloadService.u1ec7_2.ệ(target as DownloadService.u1ec7_2, argument as DownloadService?)

            // Source / media sources
            11 -> io.bidmachine.media3.exoplayer.source.uda8_2.㐈(target as io.bidmachine.media3.exoplayer.source.uda8_2, argument as SeekMap?)
            12 -> AdsMediaSource.u127d_2.ệ(target as AdsMediaSource.u127d_2, argument as MediaSource.MediaPeriodId?)
            13 -> AdsMediaSource.ua27_2.ệ(target as AdsMediaSource.ua27_2, argument as AdPlaybackState?)

            // Preload helpers
            14 -> BasePreloadManager.ệ(target as BasePreloadManager, argument as MediaSource?)
            15 -> PreloadMediaSource.ች(target as PreloadMediaSource, argument as Timeline?)

            // Video / surface related
            16 -> VideoRendererEventListener.EventDispatcher.㒡(target as VideoRendererEventListener.EventDispatcher, argument as Exception?)
            17 -> VideoRendererEventListener.EventDispatcher.ਧ(target as VideoRendererEventListener.EventDispatcher, argument as String?)
            18 -> VideoRendererEventListener.EventDispatcher.㟟(target as VideoRendererEventListener.EventDispatcher, argument as VideoSize?)
            19 -> SphericalGLSurfaceView.ች(target as SphericalGLSurfaceView, argument as SurfaceTexture?)
            20 -> PlayerView.ệ(target as PlayerView, argument as Bitmap?)
            21 -> FullScreenAd.䇩(target as FullScreenAd, argument as PrivacySheetParams?)

            // Video ad form helpers
            22 -> a.ệ(target as a, argument as String?)
            23 -> a.u127d_2.ệ(target as a.u127d_2, argument as Uri?)

            // Video events forwarded to the player's listeners and analytics
            24 -> {
                val apiLevel = Platform.apiLevel
                // Kinds 24, 25 and 26 share this chain: target must be a VideoEventForwarder whose
                // owner is a ComponentListener, or the cast fails before anything is stored or
                // sent.
                val adLogger = (target as VideoEventForwarder).owner as ComponentListener
                // The dimensions are stored before the event goes out, so a listener that reads
                // player.videoDimensions while handling the event already sees the new value.
                adLogger.player.videoDimensions = argument as VideoDimensions?          // store the new video dimensions
                adLogger.player.listeners.sendEvent(
                    25,
                    DimensionsEvent(argument as VideoDimensions?)
                )
            }
            25 -> {
                val apiLevel = Platform.apiLevel
                val adLogger = (target as VideoEventForwarder).owner as ComponentListener
                // One event time is created and used both as the dispatch time and inside the
                // ListenerEvent, so the two always carry the same value.
                val eventTime = adLogger.player.eventCollector.createEventTime()
                adLogger.player.eventCollector.dispatchEvent(
                    eventTime,
                    1019,
                    ListenerEvent(16, eventTime, argument as String?)
                )
            }
            // Same path as kind 25, but the payload is an Exception and the event and listener
            // codes are different.
            26 -> {
                val apiLevel = Platform.apiLevel
                val adLogger = (target as VideoEventForwarder).owner as ComponentListener
                val exception = argument as Exception?
                val eventTime = adLogger.player.eventCollector.createEventTime()
                adLogger.player.eventCollector.dispatchEvent(
                    eventTime,
                    1030,
                    ListenerEvent(23, eventTime, exception)
                )
            }

            // Misc
            27 -> FilePreferences.ệ(target as FilePreferences, argument as HashMap<String, String>?)
            // Unlike the other branches, the argument cast here is non-null, so a null argument
            // fails instead of being passed on.
            28 -> {
                val source = argument as ObservableValue
                // The element type of the list is erased, so the cast itself checks nothing; a
                // wrong element type only fails when that element is used. An empty list does
                // nothing.
                for (observer in target as List<ValueObserver>) {
                    // The value is read again for each observer, so if one observer's callback
                    // changes the source, the observers after it receive the newer value.
                    val newValue = source.value
                    // latestValue is updated before the callback so the observer's own state
                    // already matches when onValueChanged runs.
                    observer.latestValue = newValue
                    observer.onValueChanged(observer.key, newValue)
                }
            }
            else -> LevelPlayNativeAd.㐈(target as LevelPlayNativeAd, argument as IronSourceError?)
        }
    }
}
