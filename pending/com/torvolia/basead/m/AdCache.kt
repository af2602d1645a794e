/*
 * Stateless top-level helpers, each doing one short step: building strings by concatenation or
 * through a caller-owned StringBuilder, finding a view by resource name, forwarding log lines,
 * merging protobuf StringValue messages and Base64 encoding. None of them keeps state of its own.
 * The StringBuilder helpers change the builder they are given, so its contents carry over into
 * later calls. Several helpers take their argument from the same o0n.m() accessor.
 */
package com.torvolia.basead.m

import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.bumptech.glide.u3408_2
import com.explorestack.protobuf.StringValue
import com.torvolia.basead.ui.SdkBannerTUView
import com.torvolia.basead.ui.component.emdcardimprove.RedPacketPage
import com.torvolia.basead.ui.thirdparty.ThirdPartyBannerTUView
import com.torvolia.core.common.o0.o0n
import com.torvolia.core.common.ooo.o0o
import com.torvolia.core.common.res.m_2
import com.torvolia.core.o0.n
import com.torvolia.core.o0.o
import com.torvolia.expressad.atsignalcommon.windvane.m0
import com.torvolia.expressad.foundation.m0.oom
import com.torvolia.expressad.foundation.on.o0.m
import io.bidmachine.media3.common.util.Log
import java.io.File
import kotlin.jvm.internal.Ref
import sg.bigo.ads.common.t.a
import views.ViewFinder
import viewholder.ImageItemViewHolder

fun sdkSettings(): n {
    return n.o(o0n.m().on())
}

fun uriString(resource: Uri, logTag: String): String {
    return logTag + resource
}

fun trackAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    u3408_2.ệ(first)
    u3408_2.ệ(second)
    u3408_2.ệ(third)
    u3408_2.ệ(fourth)
    u3408_2.ệ(fifth)
}

fun dpToPx(dp: Float): Int {
    return oom.m(o0n.m().on(), dp)
}

fun longString(value: Long, prefix: String): String {
    return prefix + value
}

fun refOf(any: Any): Ref.ObjectRef<Any> {
    ViewFinder.checkValue(any)
    return Ref.ObjectRef()
}

fun deviceInfo(): m {
    return m.o(o0n.m().on())
}

/**
 * The code follows the message directly, so msg "failed " with code 404 logs "failed 404".
 */
fun logWarnInt(code: Int, msg: String, tag: String) {
    android.util.Log.w(tag, msg + code)
}

/**
 * Appends to the caller's builder and returns everything the builder now holds, not just the new
 * part: builder "x", map {a=1} and ';' give "x{a=1};".
 */
fun appendMap(builder: StringBuilder, other: Map<*, *>, delimiter: Char): String {
    builder.append(other).append(delimiter)
    return builder.toString()
}

/**
 * toByteArray encodes as UTF-8, so "hi" with Base64.NO_WRAP gives "aGk=". m0.o() runs after
 * encoding and does not change the returned string.
 */
fun encodeBase64(flags: Int, text: String): String {
    val res = Base64.encodeToString(text.toByteArray(), flags)
    m0.o()
    return res
}

/**
 * The id is resolved by name through o0o.o using the banner's own context, and the search covers
 * only this view's subtree.
 */
fun findView(sdkBannerTUView: SdkBannerTUView, name: String, packageName: String): View {
    return sdkBannerTUView.findViewById(o0o.o(sdkBannerTUView.context, name, packageName))
}

fun settingsResult(settings: n): o {
    val result = o0n.m().o00()
    return settings.m(result)
}

fun resourceConfig(): m_2 {
    return m_2.o(o0n.m().on())
}

// Only checks that all three arguments are non-null.
fun checkStates(previous: ImageItemViewHolder, current: ImageItemViewHolder, applied: ImageItemViewHolder) {
}

/**
 * Logs through the bidmachine media3 Log wrapper rather than android.util.Log, and joins msg and
 * suffix with no separator.
 */
fun logWarn(msg: String, suffix: String, tag: String) {
    Log.w(tag, StringBuilder(msg).append(suffix).toString())
}

/**
 * The weight shares out the layout's leftover space among weighted children. A width or height of
 * 0 with a positive weight lets the weight alone size that axis.
 */
fun addLayout(width: Int, height: Int, weight: Float, layout: sg.bigo.ads.ad.interstitial.e.b.a, view: Space) {
    val params = LinearLayout.LayoutParams(width, height, weight)
    layout.addView(view, params)
}

fun findView(thirdPartyBannerTUView: ThirdPartyBannerTUView, name: String, packageName: String): View {
    return thirdPartyBannerTUView.findViewById(o0o.o(thirdPartyBannerTUView.context, name, packageName))
}

/**
 * Like appendMap, this returns the whole builder content; the Long is appended as decimal digits.
 */
fun appendLongChar(builder: StringBuilder, other: Long, delimiter: Char): String {
    builder.append(other).append(delimiter)
    return builder.toString()
}

fun findView(redPacketPage: RedPacketPage, name: String, packageName: String): View {
    return redPacketPage.findViewById(o0o.o(redPacketPage.context, name, packageName))
}

/**
 * tag2 is appended to the caller's builder before a.a reads it, so the builder still holds that
 * text afterwards.
 */
fun logAppend(level: Int, tag: Int, tag2: String, tag3: String, builder: StringBuilder) {
    builder.append(tag2)
    a.a(level, tag, tag3, builder.toString())
}

/**
 * Int arithmetic wraps on overflow. For example, base 0f, prime 31 and startHash 17 give (0 + 31)
 * * 17 = 527. -0f has different bits from 0f, so it hashes differently.
 */
fun hashFloat(base: Float, prime: Int, startHash: Int): Int {
    return (java.lang.Float.floatToIntBits(base) + prime) * startHash
}

/**
 * The argument order differs from the names: suffix is passed third, and tag followed by msg forms
 * the fourth argument to a.a.
 */
fun logError(level: Int, priority: Int, msg: String, tag: String, suffix: String) {
    a.a(level, priority, suffix, tag + msg)
}

/**
 * The builder starts as a copy of current. Merging other replaces the value when other's value is
 * non-empty, and buildPartial skips the initialization check.
 */
fun mergeStringValue(current: StringValue, other: StringValue): StringValue {
    val builder = StringValue.newBuilder(current)
    builder.mergeFrom(other)
    return builder.buildPartial()
}

/**
 * The File contributes its path exactly as it was built, not the absolute path, so "at " and
 * File("a/b") give "at a/b".
 */
fun concatFile(base: File, prefix: String): String {
    return prefix + base
}

fun concat3(prefix: String, middle: String, suffix: String): String {
    return StringBuilder(prefix).append(middle).append(suffix).toString()
}

/**
 * pattern is read as a regular expression. The replacement is the builder's full contents after
 * index is appended, and in that replacement $ and backslash are special. Example: builder
 * "item-", index 3, line "a#b" and pattern "#" give "aitem-3b".
 */
fun replaceWithIndex(builder: StringBuilder, index: Int, line: String, pattern: String): String {
    builder.append(index)
    return line.replace(pattern.toRegex(), builder.toString())
}
