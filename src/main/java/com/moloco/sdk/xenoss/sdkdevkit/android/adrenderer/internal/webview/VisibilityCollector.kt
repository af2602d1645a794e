/*
 * Mirrors a read-only Boolean State into a MutableState by observing it through Compose snapshots.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * 可視性 State の変化を visibleState に反映するヘルパークラス
 */
class VisibilityCollector(
    private val visibleFlow: State<Boolean>,
    private val visibleState: MutableState<Boolean>
) {
    /**
     * Suspends until cancelled, copying each distinct new value of visibleFlow into visibleState.
     */
    suspend fun collectVisibility() {
        snapshotFlow { visibleFlow.value }
            .collect { isVisible ->
                visibleState.value = isVisible
            }
    }
}
