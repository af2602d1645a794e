/*
 * Adapts one (Any?) -> Any? function type to several unrelated jobs by casting the six untyped
 * constructor values inside invoke, so each caller must pass arguments whose runtime types match
 * the chosen kind or a ClassCastException follows. Kind 0 formats three semicolon-separated
 * strings and hands them to the scope under fixed names. Kind 1 runs a frame over five
 * caller-owned collections and returns the value read from resultHolder under its lock. Every
 * other kind ends by returning Unit.
 */
package com.moloco.sdk.acm.http

import android.os.Trace
import kotlin.jvm.internal.Ref
import core.model.u1b8d_2
import core.model.u351a_2
import core.model.u3688_2
import core.model.u41eb_2
import u1a4c.u127d_2
import u1a4c.u1ec7_2
import layout.scale.u3a12_2
import layout.scale.u3f7c_2
import layout.scale.ubb4_2
import app.player.adapter.u30ac_2
import u387a.u1021_2
import u41eb.u1ff4_2
import u41eb.u37d0_2
import u41eb.u84f_2
import app.tree.u38d1_2

/**
 * Lambda shared by several call sites; [kind] selects the body that runs:
 * 0 adds the app, device and SDK info headers, 1 runs a recomposition frame,
 * 2 places the children of a layout, anything else reacts to a focus change.
 */
class ComposeLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The incoming value is cast differently per kind, and only kind 1 returns from inside the
     * when; every other path falls through to the final return.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as u30ac_2
                // Each non-null argument adds a "Label/value;" segment and null arguments are
                // skipped, so arg0 "a.b", arg1 null and arg2 "k" give "AppBundle/a.b;AppKey/k;";
                // if all three are null the string is empty.
                val appInfoBuilder = StringBuilder()
                (arg0 as String?)?.let { appInfoBuilder.append("AppBundle/$it;") }
                (arg1 as String?)?.let { appInfoBuilder.append("AppVersion/$it;") }
                (arg2 as String?)?.let { appInfoBuilder.append("AppKey/$it;") }

                val sdkBuilder = StringBuilder()
                (arg3 as String?)?.let { sdkBuilder.append("SdkVersion/$it;") }
                (arg4 as String?)?.let { sdkBuilder.append("Mediator/$it;") }

                // The device string always starts with "OS/Android;", so it is never empty; with
                // arg5 "14" it becomes "OS/Android;osv/14;".
                val deviceInfo = StringBuilder("OS/Android;")
                (arg5 as String?)?.let{ osv ->
                    deviceInfo.append("osv/$osv;")
                }

                // All three strings are passed on even when empty.
                scope.㰄("X-Moloco-App-Info", appInfoBuilder.toString())
                scope.㰄("X-Moloco-Device-Info", deviceInfo.toString())
                scope.㰄("X-Moloco-SDK-Info", sdkBuilder.toString())
            }
            1 -> {
                // The value must be a Number, and it is narrowed to a Long here.
                val t = (value as Number).toLong()
                // The five collections come from the caller and are reused, and on a normal return
                // every one of them has been emptied.
                val resultHolder = arg0 as u1b8d_2
                val toRecompose = arg1 as MutableList<u41eb_2>
                val toApply = arg2 as MutableList<u41eb_2>
                val toLateApply = arg3 as MutableSet<u41eb_2>
                val toComplete = arg4 as MutableList<u41eb_2>
                val toCompose = arg5 as MutableSet<u41eb_2>

                // t reaches resultHolder.ệ.䇩 only when resultHolder.ệ.㐈() is true; endSection sits
                // in finally so begin and end stay paired even if that call throws.
                if (resultHolder.ệ.㐈()) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        resultHolder.ệ.䇩(t)
                        u38d1_2.㒡()
                    } finally {
                        Trace.endSection()
                    }
                }
                Trace.beginSection("Recomposer:recompose")
                try {
                    // Entries are moved out of resultHolder.द and the source is cleared in the
                    // same locked block, so anything added after the lock is released stays there
                    // for a later frame.
                    synchronized(resultHolder.㐈) {
                        u1b8d_2.䃆(resultHolder)
                        toRecompose.addAll(resultHolder.द)
                        resultHolder.द.clear()
                    }
                    val modifiedValues = u1ec7_2<Any>()
                    val alreadyComposed = u1ec7_2<u41eb_2>()
                    // A pass can refill toRecompose through the modifiedValues scan, so the loop
                    // repeats until both lists are empty.
                    while (toRecompose.isNotEmpty() || toApply.isNotEmpty()) {
                        try {
                            // Each item is recorded in alreadyComposed before u1b8d_2.ὀ runs, so
                            // later scans in this frame do not queue it again.
                            for (index in toRecompose.indices) {
                                val composing = toRecompose[index]
                                alreadyComposed.add(composing)
                                val nestedCompositions = u1b8d_2.ὀ(
                                    resultHolder,
                                    composing,
                                    modifiedValues
                                )
                                if (nestedCompositions != null) {
                                    toComplete.add(nestedCompositions)
                                }
                            }
                        } finally {
                            // Clearing in finally leaves the list empty even when u1b8d_2.ὀ throws
                            // partway through.
                            toRecompose.clear()
                        }
                        // For each pending composition not yet composed, the values are scanned
                        // only until the first hit, so it is queued at most once; with pending [A,
                        // B], A already composed and B matching the second value, only B is added.
                        if (modifiedValues.ழ > 0) {
                            synchronized(resultHolder.㐈) {
                                val pending = resultHolder.䇩
                                for (index in 0 until pending.size) {
                                    val composition = pending[index]
                                    if (!alreadyComposed.contains(composition)) {
                                        var valueIndex = 0
                                        while (valueIndex < modifiedValues.ழ) {
                                            // A null slot below the count ழ throws instead of
                                            // being skipped.
                                            val changed = modifiedValues.㣑[valueIndex++]
                                                ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                                            if (composition.ࡏ.㐈(changed) || composition.Ҙ.㐈(changed)) {
                                                toRecompose.add(composition)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The apply step runs only once nothing waits for recomposition, and it
                        // loops until toApply is empty; every result of 㟐 accumulates in
                        // toLateApply.
                        if (toRecompose.isEmpty()) {
                            u351a_2.ệ(toApply, resultHolder)
                            while (toApply.isNotEmpty()) {
                                val lateChanges = resultHolder.㟐(toApply, modifiedValues)
                                toLateApply.addAll(lateChanges)
                                u351a_2.ệ(toApply, resultHolder)
                            }
                        }
                    }
                    // Items are copied into the set toCompose before their own calls, so
                    // duplicates collapse and each gets द exactly once after all 㒡 and Რ calls
                    // finish.
                    if (toComplete.isNotEmpty()) {
                        try {
                            toCompose.addAll(toComplete)
                            for (index in toComplete.indices) {
                                toComplete[index].㒡()
                            }
                        } finally {
                            toComplete.clear()
                        }
                    }
                    if (toLateApply.isNotEmpty()) {
                        try {
                            toCompose.addAll(toLateApply)
                            toLateApply.forEach { it.Რ() }
                        } finally {
                            toLateApply.clear()
                        }
                    }
                    if (toCompose.isNotEmpty()) {
                        try {
                            toCompose.forEach { it.द() }
                        } finally {
                            toCompose.clear()
                        }
                    }
                    // u1b8d_2.ガ runs before the result is read under the lock, and the trace
                    // section ends after the return value is computed.
                    u1b8d_2.ガ(resultHolder)
                    synchronized(resultHolder.㐈) {
                        return resultHolder.㣑()
                    }
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                // Entries of arg0 pair with arg1.get(i) by index, so arg1 needs at least as many
                // entries, and a null Placeable throws; both IntRef values are read fresh on each
                // iteration.
                val p = value as u3f7c_2
                (arg0 as Array<ubb4_2?>).forEachIndexed { i, p0 ->
                    u413c.u30ac_2.ች(
                        p,
                        p0 ?: throw NullPointerException("null cannot be cast to non-null type androidx.compose.ui.layout.Placeable"),
                        (
                                (arg1 as u127d_2).get(i) as u3a12_2
                                ),
                        (arg2 as u351e.u3f7c_2).ழ.အ,
                        (arg3 as Ref.IntRef).element,
                        (arg4 as Ref.IntRef).element,
                        arg5 as u15e3.u3408_2
                    )
                }
            }
            else -> {
                // The focus result is stored into arg1 and then read back, so arg1 must hold a
                // Boolean; arg4 and arg5 are shared by both the gained-focus and lost-focus work.
                val focusState = value as u2c0.u38d1_2
                val hasFocus = focusState.ਧ()
                (arg1 as u3688_2).value = hasFocus
                val hasFocus2 = (
                        arg1
                        ).value as Boolean
                val scope = arg0 as u7fe.u34a1_2
                val o = arg5 as udc1.u926_2
                val o2 = arg4 as u3688_2
                // Gaining focus launches two jobs on the scope and losing it launches one.
                if (hasFocus2) {
                    u1021_2.ῴ(
                        scope,
                        null,
                        4,
                        u37d0_2(arg2 as u1507.u36de_2, arg3 as u3688_2, null),
                        1
                    )
                    u1021_2.ῴ(
                        scope,
                        null,
                        0,
                        u1ff4_2(null, o, o2),
                        3
                    )
                } else {
                    u1021_2.ῴ(
                        scope,
                        null,
                        0,
                        u84f_2(null, o, o2),
                        3
                    )
                }
            }
        }
        // Kinds 0 and 2 and the focus case all reach this line.
        return Unit
    }
}
