/*
 * Collects unrelated static helpers in the companion of an abstract class whose subclasses supply
 * two ad-request methods. The helpers include copying bytes into a query's buffer with a space
 * check, JSON and serializer shortcuts, a channel factory keyed by capacity codes, a Compose
 * button wrapper that remembers its rendered position and size, status-bar icon styling per
 * detected ROM type, a decoder for a bit-packed mesh format, and placing a view from layout
 * coordinates. Apart from romType, which applyStatusBarDarkMode fills on its first call and reuses
 * afterwards, the helpers share no state and need no call order.
 */
package app.util

import android.adservices.topics.TopicsManager as TopicsService
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.InspectorInfoDefaults
import app.buffer.ByteBufferUtils
import channels.BufferedQueue
import channels.ChannelDefaults
import channels.ConflatedQueue
import com.quadevik.player.app.act.LpWebViewActivity
import com.quadevik.player.app.base.BaseMvpActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u1fb4_2
import app.compat.ExtensionVersionProvider
import composable.ContentLambda
import drawing.DrawModifierElement
import geometry.OffsetUtils
import helpers.ActivityLauncher
import helpers.IntentSetup
import helpers.StatusBarSupport
import jsonvalue.JsonLiteralValue
import layout.LayoutNodeInfo
import mathutil.MathUtils
import media.ByteReader
import util.SubtitleUtil
import media.UtcTiming
import dbutil.DatabaseQuery
import modifier.EmptyModifier
import modifier.UiModifier
import positioning.PositionModifiers
import positions.PositionUtils
import projection.ProjectionMesh
import rules.KeywordRule
import runtime.CardViewHolder
import runtime.ComposerKeys
import core.model.MutableValueHolder
import runtime.StateFactory
import runtime.StateMarker
import core.model.ValueHolder
import serialization.MapSerializer
import serialization.NullableSerializer
import serialization.StringSerializer
import app.common.HashCombiner
import views.HostView
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Properties
import java.util.zip.Inflater
import kotlin.jvm.internal.Reflection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the two request methods; every helper lives in the companion and is static on
 * the JVM, so none needs an instance.
 */
abstract class IntentUtils() {

    abstract fun requestAd(
        context: Context,
        pixelSize: ads.PixelSize,
        callback: com.facebook.appevents.u40c6_2,
        p3: requests.RequestExtras
    )

    /**
     * Takes the same arguments as requestAd, plus a string placed before the size.
     */
    abstract fun requestAdWithId(
        context: Context,
        str: String,
        pixelSize: ads.PixelSize,
        callback: com.facebook.appevents.u40c6_2,
        p4: requests.RequestExtras
    )

    companion object {
        // Cached ROM type: 1 = MIUI, 2 = Flyme, 3 = other, -1 = not detected yet
        @JvmField
        var romType = -1

        @JvmStatic
        fun writeFully(query: DatabaseQuery, source: ByteBuffer) {
            // Captured before copying because both branches below drain source; query.advance
            // later needs this original count.
            val remaining = source.remaining()
            val byteBuffer = query.buffer
            val offset = query.offset
            // Free space runs from query.offset to query.limit; e.g. limit 100, offset 90 and 16
            // bytes to write gives available 10, so it throws before anything is written.
            val available = query.limit - offset
            if (available < remaining) {
                throw com.google.firebase.messaging.InsufficientSpaceException(
                    HashCombiner.format(remaining, available, "Not enough free space to write buffer content of ", " bytes, available ", " bytes.")
                )
            }
            // Array-backed writable sources are copied from their backing array; starting at
            // arrayOffset + position means a buffer that is a view into a larger array copies only
            // its remaining bytes.
            if (source.hasArray() && !source.isReadOnly) {
                val length = source.remaining()
                val slice = ByteBuffer.wrap(source.array(), source.arrayOffset() + source.position(), length).slice().order(ByteOrder.BIG_ENDIAN)
                ByteBufferUtils.copyBytes(slice, byteBuffer, 0, length, offset)
                // copyBytes reads the wrapped slice, not source, so source's position is moved to
                // limit here to mark its bytes consumed, as the put branch does.
                source.position(source.limit())
            } else {
                // ByteBuffer.put(ByteBuffer) advances source's position by the bytes copied, so
                // both branches leave source with nothing remaining.
                com.facebook.appevents.u1ca0_2.ゼ(byteBuffer, offset, source.remaining()).put(source)
            }
            // Advances by the count taken before the copy, e.g. 16, so the next write starts right
            // after these bytes.
            query.advance(remaining)
        }

        @JvmStatic
        fun parseEntries(payload: JSONObject) {
            // Each top-level key names a rule; its value must be an object holding a
            // comma-separated "k" list and a "v" string.
            val keys = payload.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Non-object values are skipped rather than failing the whole payload.
                val entry = payload.optJSONObject(key) ?: continue
                val k = entry.optString("k")
                val v = entry.optString("v")
                // optString gives an empty string for a missing "k", so entries without keywords
                // add no rule.
                if (k.isEmpty()) continue
                // Rules are appended to the shared list with no de-duplication, so parsing the
                // same payload twice adds every rule twice; split keeps empty items, so "a,,b"
                // yields three keywords.
                KeywordRule.getRules().add(KeywordRule(key, k.split(","), v))
            }
        }

        @JvmStatic
        fun toJsonNumber(number: Number): JsonPrimitive {
            // The false flag makes an unquoted literal, so 3 serialises as 3, not "3".
            return JsonLiteralValue(number, false)
        }

        @JvmStatic
        fun findTopParent(connection: InputConnection?, editorInfo: EditorInfo, targetView: TextView) {
            if (connection == null || editorInfo.hintText != null) return
            var parent: ViewParent? = targetView.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: Int = 1): BufferedQueue {
            // Negative capacities act as mode codes and only -2 and -1 are special-cased; 0 and
            // Int.MAX_VALUE have their own branches, and any other value, including other
            // negatives, reaches the else branch unchanged, e.g. createChannel(64) gives
            // BufferedQueue(64, null) while createChannel(64, 2) gives ConflatedQueue(64, 2,
            // null).
            return when (capacity) {
                -2 -> if (onBufferOverflow == 1) BufferedQueue(ChannelDefaults.DEFAULT_CAPACITY, null) else ConflatedQueue(1, onBufferOverflow, null)
                -1 -> {
                    // Code -1 accepts only the default overflow value 1 and then builds a one-slot
                    // ConflatedQueue with overflow code 2; createChannel(-1, 3) throws.
                    if (onBufferOverflow != 1) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    ConflatedQueue(1, 2, null)
                }
                // With a non-default overflow code, capacity 0 becomes a ConflatedQueue of
                // capacity 1, not 0.
                0 -> if (onBufferOverflow == 1) BufferedQueue(0, null) else ConflatedQueue(1, onBufferOverflow, null)
                // The unbounded case ignores onBufferOverflow entirely.
                Int.MAX_VALUE -> BufferedQueue(Int.MAX_VALUE, null)
                else -> if (onBufferOverflow == 1) BufferedQueue(capacity, null) else ConflatedQueue(capacity, onBufferOverflow, null)
            }
        }

        @JvmStatic
        fun nullable(serializer: KSerializer<*>): KSerializer<*> {
            // Already-nullable serializers are returned as they are, so repeated calls never wrap
            // a NullableSerializer in another.
            if (serializer.descriptor.isNullable) return serializer
            return NullableSerializer(serializer)
        }

        @JvmStatic
        fun requireNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun byteArrayChannel(bytes: ByteArray): io.ktor.utils.io.ByteBufferReadChannel {
            // ByteBuffer.wrap shares the array without copying, so later writes to bytes are
            // visible through the channel; the whole array from index 0 is readable.
            return io.ktor.utils.io.ByteBufferReadChannel(ByteBuffer.wrap(bytes, 0, bytes.size))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringOrNull(key: String, payload: JSONObject): String? {
            // has() gates the lookup so a missing key gives null instead of the JSONException
            // getString throws for absent keys.
            return if (payload.has(key)) payload.getString(key) else null
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // Always 1, so multiplier is 10 and results keep one decimal place.
            val maximumFractionDigits = Math.max(1, 0)
            val multiplier = Math.pow(10.0, maximumFractionDigits.toDouble()).toFloat()
            val scaledValue = value * multiplier
            val truncatedValue = scaledValue.toInt()
            // Rounds half up on the scaled value: 1.26 becomes 12.6, truncates to 12, and the 0.6
            // remainder rounds it to 13, giving "1.3". For negatives the remainder is zero or
            // negative, so -1.26 stays at -12, giving "-1.2".
            val roundedValue = if (scaledValue - truncatedValue >= 0.5f) truncatedValue + 1 else truncatedValue
            val finalResult = roundedValue.toFloat() / multiplier
            // With one fraction digit this always takes the Float.toString branch, so whole
            // numbers print as "2.0".
            return if (maximumFractionDigits > 0) finalResult.toString() else finalResult.toInt().toString()
        }

        @JvmStatic
        fun asBooleanOrNull(element: JsonPrimitive): Boolean? {
            // content is the unquoted text, so the literal true and the string "TRUE" both map to
            // true; anything else, such as "1" or "yes", gives null.
            val content = element.content
            return when {
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }

        @JvmStatic
        fun toJsonString(value: String?): JsonPrimitive {
            // Null maps to JsonNull rather than a quoted "null"; the true flag quotes every other
            // value.
            return if (value == null) JsonNull else JsonLiteralValue(value, true)
        }

        @JvmStatic
        fun savedStateButton(
            modifier: UiModifier,
            state: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType,
            callback: Function1<Any?, Unit>,
            content: ContentLambda,
            composer: CardViewHolder,
            changed: Int,
            defaultParams: Int
        ) {
            // Each of the four parameters owns a three-bit slot in changed and dirty (modifier
            // 0xe, state 0x70, callback 0x380, content 0x1c00); a zero slot means the caller left
            // the comparison to this function.
            composer.startRestartGroup(-361890132)
            val useDefaultModifier = defaultParams and 1
            var dirty: Int
            var modifierToUse = modifier
            // Bit 1 of defaultParams means the modifier argument was omitted; its slot is then
            // forced to 6 with no comparison, and EmptyModifier replaces it below.
            if (useDefaultModifier != 0) {
                dirty = changed or 6
            } else if (changed and 0xe == 0) {
                // Within a slot 4 marks a changed argument and 2 an unchanged one, shifted to the
                // slot's position, e.g. 32/16 for state and 2048/1024 for content.
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composer.changed(callback)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composer.changed(content)) 2048 else 1024)
            }

            // 1170 is 2 + 16 + 128 + 1024, the value when every slot reports unchanged; only then,
            // and only if the composer allows skipping, is the body left out and content not
            // invoked.
            if (dirty and 0x16db == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (useDefaultModifier != 0) {
                    modifierToUse = EmptyModifier.INSTANCE
                }

                composer.startReplaceableGroup(-492369756)
                // The first composition finds the EMPTY sentinel and stores a mutable state
                // holding a RenderedButton at position 0,0 with size 0,0; later compositions reuse
                // that same state object.
                var savedState = composer.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (savedState === empty) {
                    savedState = StateFactory.createState(
                        com.moloco.sdk.xenoss.sdkdevkit.android.core.services.RenderedButton(
                            state,
                            com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonPosition(0.0f, 0.0f),
                            com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonSize(0.0f, 0.0f)
                        ), StateMarker.DEFAULT_POLICY
                    )
                    composer.updateRememberedValue(savedState)
                }
                composer.endGroup(false)
                val buttonState: ValueHolder = savedState as MutableValueHolder
                val savedButton = buttonState.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.RenderedButton

                composer.startReplaceableGroup(511388516)
                // The update lambda is rebuilt only when the state object or callback differ from
                // the last composition, so content otherwise receives the same function instance.
                val invalid = composer.changed(buttonState) or composer.changed(callback)
                var onStateUpdate = composer.rememberedValue()
                if (invalid || onStateUpdate === empty) {
                    onStateUpdate = com.facebook.login.uda8_2(4, callback, buttonState)
                    composer.updateRememberedValue(onStateUpdate)
                }
                composer.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val updateButtonState = onStateUpdate as Function1<Any?, Unit>

                // The modifier passed on carries an onPositioned hook built from the button read
                // in this composition and the update lambda; shifting dirty right by 6 moves
                // content's slot (0x1c00) into 0x70, the second-argument slot of content.invoke.
                content.invoke(
                    PositionModifiers.onPositioned(modifierToUse, com.facebook.login.uda8_2(3, savedButton, updateButtonState)),
                    composer,
                    (dirty shr 6) and 0x70
                )
            }

            // A non-null scope receives a block built from the modifier actually used, the other
            // arguments and the caller's original changed and defaultParams, not dirty.
            val scopeUpdater = composer.endRestartGroup()
            if (scopeUpdater != null) {
                scopeUpdater.block = u1fb4_2(modifierToUse, state, callback, content, changed, defaultParams, 0)
            }
        }

        @JvmStatic
        fun setLightStatusBar(activity: Activity) {
            val decorView = activity.window.decorView ?: return
            // Assigns rather than ORs, so any other systemUiVisibility flags already set on the
            // decor view are cleared.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        @JvmStatic
        fun mapSerializer(serializer: KSerializer<*>): MapSerializer {
            // Keys always use StringSerializer; only the value serializer varies.
            return MapSerializer(StringSerializer, serializer, 1)
        }

        @JvmStatic
        fun applyStatusBarDarkMode(activity: BaseMvpActivity<*, *, *>) {
            // Detection runs only while romType is still -1; after the first call the cached code
            // is reused for the rest of the process.
            if (romType == -1) {
                val deviceDisplay = Build.DISPLAY
                // Build.DISPLAY must contain the marker and have a space-separated segment that
                // starts with a major version 4 to 9 and at least one more dotted group: "4.5.1A"
                // matches, while "4.5", "3.2" and "10.1" do not.
                val isFlyme = !TextUtils.isEmpty(deviceDisplay) && deviceDisplay.contains("Flyme") &&
                    deviceDisplay.split(" ".toRegex()).any { segment ->
                        Regex("^[4-9]\\.(\\d+\\.)+\\S*").containsMatchIn(segment)
                    }

                romType = if (isFlyme) {
                    2
                } else if (!StatusBarSupport.supportsLightStatusBar()) {
                    try {
                        val miuiProperties = Properties()
                        FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { input ->
                            miuiProperties.load(input)
                        }
                        val versionCode = miuiProperties.getProperty("ro.miui.ui.version.code", null)
                        // A version code of 4 or higher selects type 1; lower codes or an absent
                        // property give 3.
                        if (versionCode != null && Integer.parseInt(versionCode) >= 4) 1 else 3
                    } catch (e: Exception) {
                        3
                    }
                } else {
                    3
                }
            }

            when (romType) {
                1 -> {
                    // A null window skips styling entirely.
                    activity.window?.let { window ->
                        val extraFlagsClass = window::class.java
                        try {
                            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            // The flag is read by reflection from a vendor class; if the class,
                            // field or setExtraFlags method is absent, the catch leaves the window
                            // as it is.
                            val darkModeFlag = layoutParamsClass
                                .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                                .getInt(layoutParamsClass)
                            val setExtraFlagsMethod = extraFlagsClass.getMethod(
                                "setExtraFlags",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            // The same flag value is passed as both arguments.
                            setExtraFlagsMethod.invoke(window, darkModeFlag, darkModeFlag)
                            // Where light status bars are supported, the standard flags are
                            // applied as well.
                            if (StatusBarSupport.supportsLightStatusBar()) {
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }
                        } catch (e: Exception) {
                            // Reflection failed; leave the status bar as it is
                        }
                    }
                }
                2 -> {
                    // Above API 23 type 2 uses the standard flag path; older versions OR a hidden
                    // dark-icon flag into a flag field of the window attributes.
                    if (Build.VERSION.SDK_INT > 23) {
                        setLightStatusBar(activity)
                    } else {
                        activity.window?.let { window ->
                            try {
                                val windowAttributes = window.attributes
                                val darkFlagField = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                                val meizuFlagsField = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                                darkFlagField.isAccessible = true
                                meizuFlagsField.isAccessible = true
                                val darkFlagsValue = darkFlagField.getInt(null)
                                val currentFlags = meizuFlagsField.getInt(windowAttributes)
                                // ORing keeps the flags already set in that field.
                                meizuFlagsField.setInt(windowAttributes, darkFlagsValue or currentFlags)
                                // Setting the attributes back is what makes the window apply the
                                // changed copy.
                                window.attributes = windowAttributes
                            } catch (e: Exception) {
                                // Reflection failed; leave the status bar as it is
                            }
                        }
                    }
                }
                // romType values outside 1 to 3 reach no branch and change nothing.
                3 -> {
                    setLightStatusBar(activity)
                }
            }
        }

        @JvmStatic
        fun onDrawModifier(
            modifier: UiModifier,
            onDraw: Function1<Any?, Unit>
        ): UiModifier {
            // The draw element is chained after the given modifier, keeping every element already
            // in it.
            return modifier.then(DrawModifierElement(onDraw, InspectorInfoDefaults.none))
        }

        @JvmStatic
        fun parseShapeList(buffer: UtcTiming): ArrayList<Any>? {
            // The header is a zero first byte, seven skipped bytes and a format tag; a non-zero
            // first byte or an unknown tag returns null.
            if (buffer.readUnsignedByte() != 0) return null
            buffer.skipBytes(7)
            val magicNumber = buffer.readInt()
            val processedBuffer = when (magicNumber) {
                // This tag marks a raw-deflate body (Inflater(true) expects no zlib header) that
                // is inflated into a fresh buffer; the inflater is ended in finally even when
                // inflation fails.
                1684433976 -> {
                    val compressedBuffer = UtcTiming()
                    val inflater = Inflater(true)
                    try {
                        if (!SubtitleUtil.inflate(buffer, compressedBuffer, inflater)) return null
                    } finally {
                        inflater.end()
                    }
                    compressedBuffer
                }
                // This tag means the body follows uncompressed in the same buffer.
                1918990112 -> buffer
                else -> return null
            }
            val resultList = ArrayList<Any>()
            var currentOffset = processedBuffer.pos
            val limit = processedBuffer.limit
            while (currentOffset < limit) {
                // Each section starts with its byte length counted from the section's first byte,
                // this length field included; e.g. at offset 40 a length of 100 ends the section
                // at 140.
                val sectionEnd = processedBuffer.readInt() + currentOffset
                // A length of zero or less, or one running past limit, rejects the whole input
                // rather than skipping the section.
                if (sectionEnd <= currentOffset || sectionEnd > limit) return null

                if (processedBuffer.readInt() != 1835365224) {
                    // Skip sections that do not hold a mesh
                    processedBuffer.seekTo(sectionEnd)
                    currentOffset = sectionEnd
                    continue
                }

                // vertexCoords holds raw float bits read as ints, at most 10000 of them.
                val vertexCount = processedBuffer.readInt()
                if (vertexCount < 0 || vertexCount > 10000) return null
                val vertexCoords = FloatArray(vertexCount) {
                    Float.fromBits(processedBuffer.readInt())
                }
                val indexCount = processedBuffer.readInt()
                if (indexCount < 0 || indexCount > 32000) return null

                val log2 = Math.log(2.0)
                // Each index field is stored in ceil(log2(2 × vertexCount)) bits, room for a
                // zig-zag delta of either sign: vertexCount 6 gives log2(12) ≈ 3.58, so 4 bits.
                val bitsPerIndex1 = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                val dataBytes = processedBuffer.data
                val bitReader = ByteReader(dataBytes, dataBytes.size)
                // The bit reader starts at the buffer's current byte position, just after
                // indexCount, and reads the whole backing array independently of the buffer's own
                // position.
                bitReader.setBitPosition(processedBuffer.pos * 8)

                // Five floats per index record, each copied from vertexCoords by its decoded
                // index.
                val coordinates = FloatArray(indexCount * 5)
                // One running previous value per field, so each of the five fields is delta-coded
                // against itself.
                val previousValues = IntArray(5)
                var flattenIndex = 0

                // Decode delta-compressed index data
                for (i in 0 until indexCount) {
                    for (j in 0 until 5) {
                        val decoded = bitReader.readBits(bitsPerIndex1)
                        // Zig-zag decode, then add the previous value of field j: encoded
                        // 0,1,2,3,4 mean 0,-1,1,-2,2, so with previous 5 an encoded 3 gives index
                        // 3.
                        val currentIndex = ((decoded shr 1) xor -(decoded and 1)) + previousValues[j]
                        // Any index outside vertexCoords aborts the parse with null.
                        if (currentIndex >= vertexCount || currentIndex < 0) return null
                        coordinates[flattenIndex] = vertexCoords[currentIndex]
                        previousValues[j] = currentIndex
                        flattenIndex++
                    }
                }

                // Rounds the bit position up to a byte boundary: 83 becomes 88, while 88 stays 88.
                bitReader.setBitPosition((bitReader.getBitPosition() + 7) and 7.inv())
                val edgeCount = bitReader.readBits(32)
                // Each edge header takes at least 48 bits of the remaining data
                val remainingBits = limit * 8L - bitReader.getBitPosition()
                // Checking against the remaining bits stops a huge or negative count from sizing
                // the edges array; with 1000 bits left at most 20 edges fit (20 × 48 = 960).
                if (edgeCount < 0 || edgeCount.toLong() * 48L > remainingBits) return null
                val edges = arrayOfNulls<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2>(edgeCount)

                for (i in 0 until edgeCount) {
                    val manifoldId = bitReader.readBits(8)
                    val bigSurfaceId = bitReader.readBits(8)
                    // readBits(32) can come back negative, which the next check rejects along with
                    // counts above 128000.
                    val extraFloatCount = bitReader.readBits(32)

                    if (extraFloatCount < 0 || extraFloatCount > 128000) return null

                    // Edge indices point into the index records, so their width is ceil(log2(2 ×
                    // indexCount)), e.g. indexCount 100 gives 8 bits.
                    val bitsPerIndex2 = Math.ceil(Math.log(indexCount * 2.0) / log2).toInt()
                    val extraVertexCoords = FloatArray(extraFloatCount * 3)
                    val extraVertexIndices = FloatArray(extraFloatCount * 2)

                    // The delta chain restarts at 0 for each edge and is shared by all its
                    // entries, unlike the per-field chains above.
                    var prevIndex = 0
                    for (j in 0 until extraFloatCount) {
                        val decodedIndex = bitReader.readBits(bitsPerIndex2)
                        prevIndex = ((decodedIndex shr 1) xor -(decodedIndex and 1)) + prevIndex

                        if (prevIndex < 0 || prevIndex >= indexCount) return null

                        // The first three floats of the chosen record go to the 3-wide array and
                        // the last two to the 2-wide array.
                        extraVertexCoords[j * 3] = coordinates[prevIndex * 5]
                        extraVertexCoords[j * 3 + 1] = coordinates[prevIndex * 5 + 1]
                        extraVertexCoords[j * 3 + 2] = coordinates[prevIndex * 5 + 2]
                        extraVertexIndices[j * 2] = coordinates[prevIndex * 5 + 3]
                        extraVertexIndices[j * 2 + 1] = coordinates[prevIndex * 5 + 4]
                    }

                    edges[i] = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u3a12_2(
                        manifoldId, extraVertexCoords, extraVertexIndices, bigSurfaceId
                    )
                }

                // The loop fills every edge slot, so the array handed to ProjectionMesh holds no
                // nulls.
                resultList.add(ProjectionMesh(edges))
                // Seeking to sectionEnd drops any bits the reader left unread and keeps the next
                // section aligned with its declared length.
                processedBuffer.seekTo(sectionEnd)
                currentOffset = sectionEnd
            }

            // An input with no mesh sections yields an empty list, not null.
            return resultList
        }

        @JvmStatic
        fun requireTopicsManager(context: Context) {
            val sdkInt = Build.VERSION.SDK_INT
            val sdkIntResult = if (sdkInt >= 30) {
                ExtensionVersionProvider.INSTANCE.getExtensionVersion()
            } else 0

            if (sdkIntResult >= 5) {
                val topicsManager = context.getSystemService(TopicsService::class.java)
                    ?: throw NullPointerException("mTopicsManager")
                throw ClassCastException()
            } else {
                val finalVersion = if (sdkInt >= 30) {
                    ExtensionVersionProvider.INSTANCE.getExtensionVersion()
                } else 0

                if (finalVersion == 4) {
                    val topicsManager = context.getSystemService(TopicsService::class.java)
                        ?: throw NullPointerException("mTopicsManager")
                    throw ClassCastException()
                }
            }
        }

        @JvmStatic
        fun initStringCompanion(companion: String.Companion) {
            val serializer = StringSerializer
        }

        @JvmStatic
        fun encodeNullableValue(encoder: Encoder, serializer: KSerializer<Any?>, value: Any?) {
            // A nullable serializer writes null itself; otherwise null goes through encodeNull so
            // the non-null serializer never receives it.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) {
                encoder.encodeNull()
            } else {
                encoder.encodeSerializableValue(serializer, value)
            }
        }

        @JvmStatic
        fun openWebPage(act: Activity, url: String) {
            ActivityLauncher.launch(act, LpWebViewActivity::class.java, IntentSetup(url, 4), 4)
        }

        @JvmStatic
        fun throwElementMismatch(expectedType: String, element: kotlinx.serialization.json.JsonElement) {
            // The message names the Kotlin class of the element actually found beside the expected
            // type name.
            throw IllegalArgumentException("Element ${Reflection.getOrCreateKotlinClass(element.javaClass)} is not a $expectedType")
        }

        @JvmStatic
        fun layoutPosition(node: LayoutNodeInfo, view: HostView) {
            // positionOf gives the node's offset, and both coordinates are rounded to the nearest
            // pixel.
            val l = PositionUtils.positionOf(node.coordinates)
            val x = MathUtils.roundToInt(OffsetUtils.getX(l))
            val y = MathUtils.roundToInt(OffsetUtils.getY(l))
            // Uses the view's measured size, so it must already have been measured; an unmeasured
            // view is laid out with width and height 0.
            view.layout(x, y, view.measuredWidth + x, view.measuredHeight + y)
        }
    }
}
