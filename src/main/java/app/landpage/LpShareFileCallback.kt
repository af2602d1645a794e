/*
 * Handles a file action from the share-receive screen, and kind picks the action: 0 opens a detail
 * dialog for the file, while any other value saves a file record tagged with the sender's user id,
 * the link id, the "landpage" source and the platform.
 */
package app.landpage

import app.dialog.FileDetailDialog
import cloud.model.FileInfo
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import kotlin.Unit
import app.util.DatabaseHolder

class LpShareFileCallback(
    val activity: LpShareReceiveActivity,
    val kind: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val couldFile = p1 as FileInfo
                // The second argument must be an Int, though its value is not used.
                p2 as Int
                couldFile.also {
                    // A missing card gives an empty user id instead of skipping the dialog.
                    FileDetailDialog(
                        activity,
                        it, activity.cardInfo?.userId ?: "", activity.getLinkId(), "landpage",
                        activity.getPlatform()
                    ).show()
                }
            }

            else -> {
                val couldFile = p1 as FileInfo
                p2 as Int
                couldFile.also {
                    // Without a card or a user id nothing is saved and Unit is returned.
                    val card = activity.cardInfo ?: return Unit
                    val userId = card.userId ?: return Unit
                    DatabaseHolder.saveFileRecord(
                        activity,
                        it,
                        userId,
                        activity.getLinkId(),
                        "landpage",
                        activity.getPlatform()
                    )
                }
            }
        }
        return Unit
    }
}
