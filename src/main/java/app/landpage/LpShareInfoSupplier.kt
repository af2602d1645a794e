/*
 * Answers several requests for the second share-receive screen, and kind chooses which: the
 * landing info from the intent, its link id, user id or platform, a browser bar controller, a
 * freshly inflated content binding, or, for any other kind, the next page request. Kinds 1 to 3
 * fall back to an empty string when no landing info is loaded.
 */
package app.landpage

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.BrowserBarController
import com.quadevik.player.app.act.sr.LandPageInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import kotlin.Unit
import app.ui.player.BrowserBarBinding
import app.ui.player.ContentBinding
import views.ViewFinder

class LpShareInfoSupplier(
    val activity: LpShareReceive2Activity,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> {
                activity.intent.getParcelableExtra("landpage_info") as LandPageInfo?
            }

            1 -> {
                activity.landPageInfo?.linkId ?: ""
            }

            2 -> {
                activity.landPageInfo?.userId ?: ""
            }

            3 -> {
                activity.landPageInfo?.platform ?: ""
            }

            4 -> {
                // Reading bindingLazy creates the content binding on first use.
                val browserBar: BrowserBarBinding = (activity.bindingLazy.getValue() as ContentBinding).browserBar
                BrowserBarController(
                    activity,
                    browserBar
                )
            }

            5 -> {
                val inflate = activity.layoutInflater.inflate(2131558442, null, false)
                // missingId advances only after each child is found, so the exception names the
                // first missing view.
                var missingId = 2131362000
                val browserBarView = ViewFinder.findChild(2131362000, inflate)
                if (browserBarView != null) {
                    val browserBar = BrowserBarBinding.bind(browserBarView)
                    missingId = 2131362618
                    val blankStatus = ViewFinder.findChild(2131362618, inflate) as LinearLayout?
                    if (blankStatus != null) {
                        missingId = 2131363037
                        val recommendList = ViewFinder.findChild(2131363037, inflate) as RecyclerView?
                        if (recommendList != null) {
                            return ContentBinding(
                                inflate as LinearLayout,
                                browserBar,
                                blankStatus,
                                recommendList
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Nothing is requested when auto refresh is off or the list holds no data items;
                // the count leaves out link and footer rows.
                if (!activity.autoRefresh) return Unit
                val size = activity.listAdapter.getRawItemCount()
                if (size == 0) return Unit
                val pageSize = activity.pageSize
                // A full last page means more may follow
                if (size % pageSize == 0) {
                    // Example with pageSize 20: 40 items ask for page 3, while 45 items mean the
                    // last page was short, so auto refresh stops and the footer is hidden. Without
                    // pendingInfo nothing happens and the footer is left as it was.
                    val info = activity.pendingInfo ?: return Unit
                    activity.listAdapter.setFooterLoading(true)
                    val loader = activity.presenter as PageRequest?
                    if (loader != null) {
                        val page = (size / pageSize) + 1
                        // A page equal to the loader's current page is not fetched again, though
                        // the footer is still shown as loading.
                        if (loader.page != page) {
                            loader.page = page
                            val repository = loader.model as OpenDataService?
                            if (repository != null) {
                                // A null file id is sent as an empty string, and
                                // ListUpdateFunction1 receives the result.
                                val fileId = info.fileId ?: ""
                                val callback = ListUpdateFunction1(loader, 1)
                                repository.fetchDirectory(loader.uid, fileId, page, loader.position, callback)
                            }
                        }
                    }
                } else {
                    activity.autoRefresh = false
                    activity.listAdapter.setFooterLoading(false)
                }
                Unit
            }
        }
    }
}
