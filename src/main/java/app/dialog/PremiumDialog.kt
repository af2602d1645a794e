package app.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.billing.NetDiskView
import app.billing.ProductPriceInfo
import app.deeplink.setDebouncedClickListener
import bindings.FinishActivityDialogBinding
import com.facebook.appevents.u30ac_2
import dialogbase.FileDownloadTask
import events.EventParams
import lazyinit.LazyFactory
import prefs.Prefs
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Shows a centered purchase dialog with two selectable tabs backed by a free item and a premium
 * item. The binding, both items and the tab views are lazy values from factories given this dialog
 * and an index, so each is built on its first read in onCreate. onCreate wires ivClose,
 * tvContinue, tvTos and tvPp to PremiumClickAction by index, fills the titles with formatted
 * prices, selects tab 1 and logs a premium_expose event. setSelectedTab keeps the tab views'
 * selected state and selectedItem in step.
 */
class PremiumDialog(context: Activity, val appSubItems: ArrayList<*>) : FileDownloadTask(context) {

    val binding = LazyFactory.create(BindingInflater(context, 0))
    val freeItem = LazyFactory.create(PremiumItemProvider(this, 0))
    val premiumItem = LazyFactory.create(PremiumItemProvider(this, 1))
    val tabViews = LazyFactory.create(PremiumItemProvider(this, 2))

    var selectedItem: NetDiskView? = null

    init {
        Prefs.isPremium()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(Gravity.CENTER, (binding.value as FinishActivityDialogBinding).root)

        (binding.value as FinishActivityDialogBinding).apply {
            ivClose.setDebouncedClickListener(PremiumClickAction(this@PremiumDialog, 0))

            tvContinue.setDebouncedClickListener(PremiumClickAction(this@PremiumDialog, 1))

            tvTos.setDebouncedClickListener(PremiumClickAction(this@PremiumDialog, 2))

            tvPp.setDebouncedClickListener(PremiumClickAction(this@PremiumDialog, 3))

            (tabViews.value as Array<FrameLayout>).forEachIndexed { index, view ->
                view.setDebouncedClickListener {
                    setSelectedTab(index)
                }
            }

            val isVip = Prefs.isPremium()

            tvFreeTitle.text = (freeItem.value as ProductPriceInfo).getFormattedPrice()
            tvFreeDesc.text = ""

            val premium = premiumItem.value as NetDiskView
            layoutSubLifetime.visibility = View.VISIBLE

            val premiumPrice = premium as ProductPriceInfo
            tvPremiumTitle.text = premiumPrice.getFormattedPrice()

            // The crossed-out old price shows only while the discount is on; otherwise an empty
            // string.
            tvPremiumOld.text = if (isVip) {
                // Wrapping the price in <s> makes Html.fromHtml render it struck through.
                Html.fromHtml("<s>" + premiumPrice.formatPrice + "</s>")
            } else {
                ""
            }
        }

        // Tab 1 is selected by default, so selectedItem starts as the premium item.
        setSelectedTab(1)
        u30ac_2.ᾴ("premium_expose", EventParams(15))
    }

    override fun setContentView(gravity: Int, view: View) {
        setContentView(view)
        setGravity(gravity)
    }

    /**
     * Marks only the view at index as selected. Index 0 picks freeItem and 1 picks premiumItem;
     * any other value sets selectedItem to null.
     */
    fun setSelectedTab(index: Int) {
        val tabViews = tabViews.value as Array<FrameLayout>
        for (i in tabViews.indices) {
            tabViews[i].isSelected = (index == i)
        }

        selectedItem = when (index) {
            0 -> freeItem.value as NetDiskView
            1 -> premiumItem.value as NetDiskView
            else -> null
        }
    }

    companion object {
        @JvmField
        var activityRef: WeakReference<*>? = null
    }
}
