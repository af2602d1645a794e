package app.player2

import android.content.Context
import com.quadevik.player.app.touch.TouchProgressHolder as ItemBinding

/**
 * Pairs a row binding with its context. lastUpdateTime starts at 0.
 */
class BindingHolder(val context: Context, val binding: ItemBinding) {
    var lastUpdateTime: Long = 0
}
