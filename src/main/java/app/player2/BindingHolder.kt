/*
 * Pairs a context with a touch-progress binding and a mutable last-update timestamp.
 */
package app.player2

import android.content.Context
import com.quadevik.player.app.touch.TouchProgressHolder

class BindingHolder(val context: Context, val binding: TouchProgressHolder) {
    var lastUpdateTime: Long = 0
}
