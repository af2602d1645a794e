package app.history.list

import app.util.DatabaseHolder
import com.quadevik.player.app.act.history.LpHistoryActivity

/**
 * Runs when a history confirm dialog is confirmed. Kind 1 (delete all) clears the play history
 * table and empties the list.
 */
class ConfirmCallback(private val activity: LpHistoryActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                DatabaseHolder.getDatabase()?.getPlayHistoryDao()?.deleteAll()
                activity.adapter.setItems(null, true)
            }
            else -> throw IllegalStateException("no confirm action of kind $kind")
        }
        return Unit
    }
}
