/*
 * Handles the rename dialog's two buttons: kind 0 closes it, and any other kind validates the
 * typed name and saves it. A name is accepted when it is non-empty after trimming and its DAO
 * count is zero. It is then written to the dialog's VideoInfo inside one Room transaction, and the
 * adapter row is refreshed.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import app.util.DatabaseHolder
import app.db.adapter.EntityUpdater
import persistence.RoomConnection
import rename.RenameDialog
import app.feed.cards.HomeFragment
import app.ui.card.CardBinding
import model.VideoInfo
import com.quadevik.player.app.db.AppDatabase_Impl

class RenameClickListener(val owner: RenameDialog, val kind: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		val dialog = owner
		if (kind == 0) {
			dialog.cancel()
		} else {
			val container = dialog.extra
			val text = ((container as CardBinding).root as EditText).text.toString().trim()
			// Empty or whitespace-only input shows a toast and keeps the dialog open, as does a
			// name with a count above zero; a missing database counts as zero.
			if (text.length == 0) {
				com.bumptech.glide.u36de_2.䃮(2131952158)
			} else {
				val database = DatabaseHolder.getDatabase()
				val callback0 = database?.userSubPopDao()
				val count = callback0?.count(text) ?: 0
				if (count > 0) {
					com.bumptech.glide.u36de_2.䃮(2131952159)
				} else {
					dialog.cancel()
					val listener = dialog.callback as com.facebook.appevents.u40c6_2?
					if (listener != null) {
						val item = dialog.data as VideoInfo
						val fragment = listener.㰄 as HomeFragment
						item.name = text
						val database1 = DatabaseHolder.getDatabase()
						val dao = database1?.userSubPopDao()
						if (dao != null) {
							val items = arrayOf(item)
							val connection: RoomConnection = dao.db as AppDatabase_Impl
							// endTransaction runs in finally and rolls back when updateAll throws,
							// because the transaction is marked successful only after the update.
							connection.assertNotSuspendingTransaction()
							connection.beginTransaction()
							try {
								(dao.updater as EntityUpdater).updateAll(items)
								connection.setTransactionSuccessful()
							} finally {
								connection.endTransaction()
							}
						}
						// The row is notified even when the DAO is null, so the name already set
						// on item still shows.
						fragment.getAdapter().notifyItemChanged(listener.㣑)
					}
				}
			}
		}
	}
}
