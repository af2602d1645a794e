/*
 * Handles several unrelated callbacks in one class, each answered on its own: a Graph "me"
 * response becomes the current Facebook Profile, native ad views get fixed resource ids and a
 * centred 343 dp width, media readers are fed from a ByteBuffer, and request error codes are
 * classified with a lazily built default. The largest part is a character encoder driven through
 * EncoderContext. encode turns each input character into small values with encodeChar and keeps
 * them in a local buffer, then flushEncoding packs each complete group of three into two codewords
 * through appendEncodedTriplet. Along the way the encoder reads and moves encoder.pos, appends to
 * encoder.codewords, refreshes encoder.symbolInfo from the running codeword count and finally sets
 * newEncoding to 0. The companion holds stateless helpers for error-code JSON, auth logging
 * bundles, and HTTP responses and headers.
 */
package app.login.profile

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.EncoderContext

import com.bumptech.glide.manager.LeafRequestManagerTreeNode
import com.bumptech.glide.manager.u37df_2
import com.bumptech.glide.manager.RequestManagerFactory
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.RefreshTokenInfo
import com.facebook.login.LoginLoggerWorker
import com.facebook.GraphMeRequestCallback
import com.facebook.ProfileManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.moloco.sdk.internal.publisher.u1021_2
import com.quadevik.player.R

import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ScheduledExecutorService

import org.json.JSONObject

import codec.Packet
import codec.CodecException

import channel.ChannelListFragment
import channel.LottieBinding
import channel.DiskCacheFactory

import cache.DiskCache

import nativead.NativeAdLoader

import callback.CallbackRequest

import media.ByteBufferDataSource
import media.HwInfoStorage

import nativead.NativeAdViewBinder as ViewBinder

import support.DeviceIds
import support.SymbolInfo

import images.ImageRequestBuilder

import lookahead.EncodingLookahead

import time.TimeProviderService

import ui.DisplayUnits
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.manager.Lifecycle

/**
 * The kind chosen at construction only matters to construct, which returns an ArrayList for 24 and
 * a LinkedHashMap for any other value.
 */
class LoginHelper(@JvmField val kind: Int) : RequestManagerFactory, LeafRequestManagerTreeNode, GraphMeRequestCallback, RefreshTokenInfo, HwInfoStorage, NativeAdLoader,
    DiskCacheFactory, ViewBinder, DeviceIds {

    /**
     * The service argument is not kept; the instance is simply created with kind 9.
     */
    constructor(timeProviderService: TimeProviderService) : this(9)

    /**
     * Neither argument is kept; the instance gets kind 4.
     */
    constructor(manager: u37df_2?, fragment: FragmentManager?) : this(4)

    override fun onSuccess(jsonObject: JSONObject?) {
        val userId = jsonObject?.optString("id")

        // Without a response there is nothing to build, so the current profile is left unchanged
        // and only a warning is logged.
        if (jsonObject == null || userId == null) {
            Log.w(PROFILE_TAG, "No user ID returned on Me request")
            return
        }

        val linkUri = jsonObject.optString("link")
        // The picture uses a null fallback, so a missing "profile_picture" key leaves the picture
        // Uri null.
        val pictureUri = jsonObject.optString("profile_picture", null)
        val profile = Profile(
            userId,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (linkUri != null) Uri.parse(linkUri) else null,
            if (pictureUri != null) Uri.parse(pictureUri) else null
        )
        // The new profile replaces the current one through the ProfileManager singleton, with true
        // passed as the second argument.
        ProfileManager.getInstance().setCurrentProfile(profile, true)
    }

    /**
     * A new ImageRequestBuilder is created on every call, receiving the four arguments in the same
     * order.
     */
    override fun build(
        requestOptions: com.bumptech.glide.GlideApp,
        fileCacheIo: Lifecycle,
        requestManagerNode: LeafRequestManagerTreeNode,
        context: Context

    ): com.bumptech.glide.RequestManager =
        ImageRequestBuilder(
            requestOptions,
            fileCacheIo,
            requestManagerNode,
            context
        )

    override fun getCallToActionViewId(): Int = R.id.text_native_ad_cta

    override fun getMediaViewId(): Int = R.id.text_native_ad_media

    override fun getPreviewViewId(): Int = R.id.text_native_ad_preview

    override fun getTitleViewId(): Int = R.id.text_native_ad_title

    /**
     * No optional view is supplied; 0 is returned in place of a resource id, as getReservedViewId
     * does too.
     */
    override fun getOptionalViewId(): Int = 0

    /**
     * This is the same layout resource that inflateAdView inflates.
     */
    override fun getNativeAdLayoutId(): Int = R.layout.mockup_native_ad_view

    override fun getReservedViewId(): Int = 0

    override fun attachView(view: View, container: ViewGroup) {
        // The width is a fixed 343 dp converted to pixels for the current display, while the
        // height follows the content.
        val layoutParams = FrameLayout.LayoutParams(DisplayUnits.dpToPx(343), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Adding the view with these parameters centres the ad horizontally inside the container.
        container.addView(view, layoutParams)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ByteBuffer or null; any other type fails the cast with ClassCastException
        // before the retriever is touched.
        retriever.setDataSource(ByteBufferDataSource(data as ByteBuffer?))
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, data: Any?) {
        // The same cast rule applies as in setRetrieverSource, and an IOException from the
        // extractor is passed on to the caller.
        extractor.setDataSource(ByteBufferDataSource(data as ByteBuffer?))
    }

    override fun inflateAdView(ctx: Context, parent: NativeAdView?): View {
        val inflater = LayoutInflater.from(ctx)
        // attachToRoot is false, so parent only supplies layout parameters and the returned view
        // still has to be added by the caller, for example through attachView.
        return inflater.inflate(R.layout.mockup_native_ad_view, parent, false)
    }

    /**
     * The grant type is a fixed string; graphPath below likewise returns a fixed request path.
     */
    override fun grantType(): String {
        return "fb_extend_sso_token"
    }

    override fun graphPath(): String {
        return "oauth/access_token"
    }

    /**
     * Opens two channels on neighbouring ports and returns the one on the even port, linked to the other.
     */
    @Throws(CodecException::class)
    override fun pickPair(index: Int): ChannelListFragment {
        // Both bindings start empty and only pair receives the packet for index 0, so pair's size
        // alone decides which binding is returned.
        val pair = LottieBinding()
        val buffer: LottieBinding = LottieBinding()
        var shouldInsertNext = false
        try {
            val leftTag: Packet = u1021_2.㟐(0)
            pair.buffer.add(leftTag)
            val currentSize = pair.size()
            // An even size pairs with the next index and an odd one with the previous index: size
            // 2 asks for index 3 and returns pair, while size 3 asks for index 2 and returns
            // buffer.
            shouldInsertNext = (currentSize % 2) == 0
            val rightTag: Packet = u1021_2.㟐(if (shouldInsertNext) currentSize + 1 else currentSize - 1)
            buffer.buffer.add(rightTag)

            if (shouldInsertNext) {
                // The returned binding holds the other one in partner; the other binding is not
                // linked back.
                pair.partner = buffer
                return pair
            }
            buffer.partner = pair
            return buffer
        } catch (e: IOException) {
            // On an IOException both bindings are handed to u127d_2.ᣐ before the same exception is
            // rethrown.
            android.support.v4.media.session.u127d_2.ᣐ(pair)
            android.support.v4.media.session.u127d_2.ᣐ(buffer)
            throw e
        }
    }

    /**
     * A new, empty collection is returned on each call.
     */
    fun construct(): Any {
        return when (kind) {
            24 -> ArrayList<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Always 1; encode passes it to EncodingLookahead.indexOf as the mode and expects the same
     * value back in order to stay in this encoding.
     */
    fun getChunkSize(): Int {
        return 1
    }

    /**
     * Each call creates a new DiskCache with the argument 21.
     */
    override fun createCache(): DiskCacheFactory = DiskCache(21)

    @Synchronized
    fun getErrorClassification(): FacebookRequestErrorClassification {
        // The classification is built once and kept in a static field, so later calls on any
        // instance return the same object; the lock is this instance's monitor.
        if (FacebookRequestErrorClassification.㛞 == null) {
            FacebookRequestErrorClassification.㛞 = buildDefaultErrorClassification()
        }
        return FacebookRequestErrorClassification.㛞 as FacebookRequestErrorClassification
    }

    fun encode(encoder: EncoderContext) {
        val buffer = StringBuilder()
        // Characters are consumed one at a time, and pos is advanced before encoding, so on exit
        // it points past the last character whose values are in buffer.
        while (encoder.hasMoreCharacters()) {
            val ch = encoder.currentChar()
            encoder.pos++
            var actualChome = encodeChar(ch, buffer)
            // The codewords needed so far are the ones already written plus two for each complete
            // triplet still held in buffer: with 7 buffered values and 10 written codewords,
            // length is 10 + 4 = 14.
            val mightOverflow = buffer.length / 3 shl 1
            val maybeLength = (encoder.codewords as StringBuilder).length
            val length = maybeLength + mightOverflow
            // The symbol info is refreshed for that length before charactersLeft is taken from its
            // data capacity.
            encoder.updateSymbolInfo(length)
            val charactersLeft = (encoder.symbolInfo as SymbolInfo).dataCapacity - length

            if (!encoder.hasMoreCharacters()) {
                // At the end of the input: drop the values that do not fit into a whole triplet
                val overflowBuffer = StringBuilder()
                // Two leftover values are kept only when exactly two codewords remain; otherwise
                // the last character's values are removed and pos moves back, so that character
                // stays unencoded. The overflowBuffer output is discarded, because encodeChar is
                // called here only for its count.
                if (buffer.length % 3 == 2 && (charactersLeft < 2 || charactersLeft > 2)) {
                    val length = buffer.length
                    buffer.delete(length - actualChome, length)
                    encoder.pos--
                    actualChome = encodeChar(encoder.currentChar(), overflowBuffer)
                    encoder.symbolInfo = null
                }
                // A single leftover value is removed the same way, repeatedly, unless the last
                // character used at most three values and exactly one codeword remains.
                while (buffer.length % 3 == 1 && (actualChome <= 3 && charactersLeft != 1 || actualChome > 3)) {
                    val length = buffer.length
                    buffer.delete(length - actualChome, length)
                    encoder.pos--
                    actualChome = encodeChar(encoder.currentChar(), overflowBuffer)
                    encoder.symbolInfo = null
                }
                // Whatever values were kept after trimming go to flushEncoding.
                break
            }

            // The lookahead runs only when buffer holds whole triplets, so this encoding is only
            // left at a triplet boundary.
            if (buffer.length % 3 != 0) {
                continue
            }
            val position = encoder.pos
            val mode = getChunkSize()
            // Any lookahead answer other than getChunkSize() ends this encoding: newEncoding is
            // set to 0 and the buffered values are flushed.
            if (EncodingLookahead.indexOf(encoder.message, position, mode) != getChunkSize()) {
                encoder.newEncoding = 0
                break
            }
        }
        // No triplet has been packed yet at this point, so every buffered value is written by
        // flushEncoding.
        flushEncoding(encoder, buffer)
    }

    fun flushEncoding(encoder: EncoderContext, buffer: StringBuilder) {
        // This is the same count as in encode: written codewords plus two for each whole triplet
        // in buffer.
        val mightOverflow = buffer.length / 3 shl 1
        val remainder = buffer.length % 3
        val maybeLength = encoder.codewords as StringBuilder
        val length = maybeLength.length + mightOverflow
        encoder.updateSymbolInfo(length)
        val charactersLeft = (encoder.symbolInfo as SymbolInfo).dataCapacity - length

        // Two leftover values are padded with a zero value to make a full triplet, so a buffer of
        // 5 values becomes 6 and packs into four codewords.
        if (remainder == 2) {
            buffer.append(0.toChar())
            while (buffer.length >= 3) {
                appendEncodedTriplet(encoder, buffer)
            }
            if (encoder.hasMoreCharacters()) {
                // After the packed triplets, 0xfe is written only while input remains.
                encoder.writeCodeword(0xfe.toChar())
            }
        } else if (charactersLeft == 1 && remainder == 1) {
            // With one leftover value and one codeword left, only whole triplets are packed; the
            // lone value stays in buffer, and pos steps back below so its character is not counted
            // as consumed.
            while (buffer.length >= 3) {
                appendEncodedTriplet(encoder, buffer)
            }
            if (encoder.hasMoreCharacters()) {
                encoder.writeCodeword(0xfe.toChar())
            }
            encoder.pos--
        } else if (remainder == 0) {
            while (buffer.length >= 3) {
                appendEncodedTriplet(encoder, buffer)
            }
            // With no leftover, 0xfe is also written when the symbol still has room, not only when
            // input remains.
            if (charactersLeft > 0 || encoder.hasMoreCharacters()) {
                encoder.writeCodeword(0xfe.toChar())
            }
        } else {
            // Reached for one leftover value when charactersLeft is not 1.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        // Each flush that completes sets newEncoding to 0, whichever case ran.
        encoder.newEncoding = 0
    }

    /**
     * Appends the values for [c] to [buffer] and returns how many values were appended.
     */
    fun encodeChar(c: Char, buffer: StringBuilder): Int {
        // Space, digits and capitals take one value each: space is 3, '0'..'9' become 4..13 and
        // 'A'..'Z' become 14..39, so 'A' is 65 - 51 = 14.
        if (c == ' ') {
            buffer.append('\u0003')
            return 1
        }
        if (c in '0'..'9') {
            buffer.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            buffer.append((c.code - 51).toChar())
            return 1
        }
        // Other characters take a prefix value 0, 1 or 2 followed by an offset. Controls keep
        // their own code after prefix 0, and the three punctuation ranges after prefix 1 map to
        // 0..14, 15..21 and 22..26; for example ':' is 58 - 43 = 15.
        if (c < ' ') {
            buffer.append('\u0000')
            buffer.append(c)
            return 2
        }
        if (c in '!'..'/') {
            buffer.append('\u0001')
            buffer.append((c.code - 33).toChar())
            return 2
        }
        if (c in ':'..'@') {
            buffer.append('\u0001')
            buffer.append((c.code - 43).toChar())
            return 2
        }
        if (c in '['..'_') {
            buffer.append('\u0001')
            buffer.append((c.code - 69).toChar())
            return 2
        }
        // Backquote up to 127 follow prefix 2 as 0..31.
        if (c in '`'..'\u007f') {
            buffer.append('\u0002')
            buffer.append((c.code - 96).toChar())
            return 2
        }
        // Characters above 127 get a shift prefix and are encoded as c - 128
        buffer.append("\u0001\u001e")
        // The recursion adds the two shift values to the count for the reduced character: 'é'
        // (233) becomes 105, which is encoded as 2 then 9, so 4 values are returned. Codes of 256
        // and above recurse more than once.
        return encodeChar((c.code - 128).toChar(), buffer) + 2
    }

    /**
     * Failures are only logged under the profile tag; the current profile is not changed.
     */
    override fun onFailure(error: FacebookException?) {
        Log.e(PROFILE_TAG, "Got unexpected exception: $error")
    }

    companion object {
        /**
         * This log tag is shared by onSuccess and onFailure.
         */
        private const val PROFILE_TAG = "Profile"

        @JvmField
        var sharedInstance: LoginHelper? = null

        @JvmField
        var alternateInstance: LoginHelper? = null

        /**
         * Reads the "items" array into a map from error code to its subcodes, or null when there are no items.
         */
        @JvmStatic
        fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            // A missing or empty items array gives null, but items that are all skipped still give
            // an empty map. Items that are not objects, or whose code is 0 or missing, are
            // skipped, and zero subcodes are dropped. An item without subcodes maps to null, and a
            // repeated code keeps the last item's set. For example, items [{code 190, subcodes
            // [460, 0]}] yield {190=[460]}.
            val items = json.optJSONArray("items")
            if (items != null && items.length() != 0) {
                val result = HashMap<Int, Set<Int>?>()
                val itemCount = items.length()
                for (i in 0 until itemCount) {
                    val item = items.optJSONObject(i)
                    if (item != null) {
                        val code = item.optInt("code")
                        if (code != 0) {
                            val subcodesJson = item.optJSONArray("subcodes")
                            val subcodes: HashSet<Int>?
                            if (subcodesJson != null && subcodesJson.length() > 0) {
                                subcodes = HashSet()
                                val subcodeCount = subcodesJson.length()
                                for (j in 0 until subcodeCount) {
                                    val subcode = subcodesJson.optInt(j)
                                    if (subcode != 0) {
                                        subcodes.add(subcode)
                                    }
                                }
                            } else {
                                subcodes = null
                            }
                            result[code] = subcodes
                        }
                    }
                }
                return result
            }
            return null
        }

        /**
         * Packs the first three values of buffer into two codewords, appends them to the encoder's
         * output and removes the packed values from buffer.
         */
        @JvmStatic
        fun appendEncodedTriplet(encoder: EncoderContext, buffer: StringBuilder) {
            // At least three buffered values are needed. They are combined in base 40 plus 1 and
            // split into a high and a low byte: 14, 4, 3 gives 14*1600 + 4*40 + 3 + 1 = 22564,
            // written as 88 and 36. Values from encodeChar are at most 39, so the total stays at
            // or below 64000 and fits in two bytes.
            val chome = buffer[0]
            val cnine = buffer[1]
            val cselect = buffer[2]
            val cindex = (chome.code * 1600) + (cnine.code * 40) + cselect.code + 1
            val firstByte = (cindex / 256).toChar()
            val secondByte = (cindex % 256).toChar()
            val actualChome = String(charArrayOf(firstByte, secondByte))
            (encoder.codewords as StringBuilder).append(actualChome)

            // Removing the packed values lets flushEncoding loop while buffer.length >= 3.
            buffer.delete(0, 3)
        }

        @JvmStatic
        fun newAuthLoggingBundle(loggerId: String?): Bundle {
            val executor: ScheduledExecutorService = LoginLoggerWorker.executor
            // The bundle holds the current time and the given id, which may be null; the method,
            // result, error and extras fields start as empty strings.
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", loggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun buildDefaultErrorClassification(): FacebookRequestErrorClassification {
            // Both maps use null subcode sets, the same form parseErrorCodes produces for items
            // without subcodes, and the other four constructor arguments are null.
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val loginRecoverableErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return FacebookRequestErrorClassification(null, transientErrors, loginRecoverableErrors, null, null, null)
        }

        /**
         * Returns a copy of the response without its body, or the response itself when it has no body.
         */
        @JvmStatic
        fun withoutBody(response: CallbackRequest?): CallbackRequest? {
            // A null response is returned as null; a response with a body is rebuilt through its
            // builder with the body set to null.
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body(null)
                result = builder.build()
            }
            return result
        }

        /**
         * Returns false for hop-by-hop header names and true for all others.
         */
        @JvmStatic
        fun isEndToEnd(header: String?): Boolean {
            // Matching ignores case, so "keep-alive" is rejected too, and a null header counts as
            // end-to-end because none of the comparisons match it.
            return !"Connection".equals(header, ignoreCase = true) && !"Keep-Alive".equals(header, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(header, ignoreCase = true) && !"Proxy-Authorization".equals(header, ignoreCase = true)
                    && !"TE".equals(header, ignoreCase = true) && !"Trailers".equals(header, ignoreCase = true)
                    && !"Transfer-Encoding".equals(header, ignoreCase = true) && !"Upgrade".equals(header, ignoreCase = true)
        }
    }
}
