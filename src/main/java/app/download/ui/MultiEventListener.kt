/*
 * Serves as one callback object for several unrelated interfaces, casting target to whatever type
 * each callback needs, so an instance works only for the callbacks that match the target it was
 * built with. A target of another type makes that cast throw ClassCastException. kind is read only
 * in onItemClick, where 4 selects the shared-page activity path and any other value the
 * home-section path. The ad and menu callbacks do some local handling and then forward to a
 * listener held by target. get prepares a RecordHolder taken from target's payload before
 * returning it.
 */
package app.download.ui

import adevents.AdTrackerListener
import adevents.AdValue2
import adstate.AdState
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import app.landpage.HomeSectionController
import callbacks.ListCallback
import com.bumptech.glide.u36de_2
import com.facebook.appevents.u30ac_2
import com.facebook.appevents.u37df_2
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import app.bookmarks2.Callback
import debug.DebugConfig
import app.deeplink.toImageItem
import cloud.model.FileInfo
import dbutil.DatabaseQuery
import menus.FeedItem
import menu.PanelMenu as Menu
import menus.MenuItemView
import menu.MenuPresenterListener
import menuview.ToolbarHost
import share.ShareHelper
import store.RecordHolder
import supply.ValueSupplier
import units.ByteUnits
import model.DownloadRecord

class MultiEventListener(val target: Any, val kind: Int) : FeedItem, MenuPresenterListener, ListCallback, ValueSupplier, AdTrackerListener {
    /** Kind 0: the downloading tab whose rows this listener serves. */
    val owner: Any
        get() = target

    /**
     * Kind 0, a downloading row's buttons: type 0 (right) asks to delete the row's download, type 1
     * (left) pauses, resumes or retries it.
     */
    fun handle(type: Int, record: DownloadRecord, position: Int) {
        // The tab's own adapter is handed over with the row, so the listener acts on the same list
        // the tab shows.
        DownloadClickListener((target as DownloadTabView).adapter, record, position, type).onClick(null)
    }

    override fun onItemClick(position: Int, item: Any?) {
        // Any kind other than 4 means target is a HomeSectionController; the click is ignored when
        // the item, the adapter's list or the pending callback is null.
        if (kind != 4) {
            val fileInfo = item as FileInfo?
            if (fileInfo == null) return
            
            val host = target as HomeSectionController
            val list = host.adapter.items ?: return
            
            val clickCallback = host.pendingCallback ?: return
            
            val section = host.selectedTab
            
            // The activity is the pending callback's owner, and the clicked file is shown together
            // with every FileInfo entry of the current list, skipping items of other types.
            val activity = clickCallback.owner as LpShareReceiveActivity
            activity.showChannels(fileInfo, list.filterIsInstance<FileInfo>())
            
            // Selected tab 0 logs "lanpage_hot"; any other tab logs "recentlyupload".
            u37df_2.ࡏ(if (section == 0) "lanpage_hot" else "recentlyupload")
            u30ac_2.ᔇ("landpage_play_and")
            
        } else {
            val fileInfo =  item as FileInfo
            val activity = target as LpShareReceiveActivity
            
            if (fileInfo.isFile()) {
                // An entry that reports both isFile and isDirectory is answered with a
                // string-resource message and goes no further.
                if (fileInfo.isDirectory()) {
                    u36de_2.䃮(2131952245)
                    return
                }
                if (fileInfo.isImage()) {
                    val uid = activity.cardInfo?.userId ?: ""
                    val item = fileInfo.toImageItem(activity.getLinkId(), uid, activity.getPlatform())
                    // A null result from toImageItem ends the click with nothing opened.
                    if (item == null) {
                        return
                    }
                    ByteUnits.openImageDetail(activity, item)
                    return
                }
                val allowedAppGroups = activity.getAdapter().items
                // The page's files are played only once its list is loaded, so a click before
                // that is silently dropped.
                if (allowedAppGroups != null) {
                    activity.showChannels(fileInfo, allowedAppGroups.filterIsInstance<FileInfo>())
                    u37df_2.ࡏ("landpage")
                    u30ac_2.ᔇ("landpage_play_and")
                }
            } else {
                // Entries that are not files open another land page, but only when
                // buildLandPageInfo returns non-null.
                val builtInfo = activity.buildLandPageInfo()
                if (builtInfo != null) {
                    ShareHelper.openLandPage(activity, fileInfo, builtInfo)
                }
                
            }
        }
    }

    /**
     * The message is logged only when DebugConfig.enabled is set; the paid value is forwarded to
     * target's listener either way, and a null listener drops it.
     */
    override fun onAdPaid(value: AdValue2) {
        val msg = "onPaidEvent ${value.amount} - ${value.currency}"
        if (DebugConfig.enabled) {
            Log.i("network_disk", msg)
        }
        (target as AdState).listener?.onAdPaid(value)
    }

    override fun onMenuItemUpdated(menu: Menu, closing: Boolean) {
        if (menu is MenuItemView) {
            // For a MenuItemView, the whole menu chain from its root is closed before the update
            // is forwarded.
            menu.parentMenu.rootMenu().close(false)
        }
        (target as ToolbarHost).listener?.onMenuItemUpdated(menu, closing)
    }

    override fun get(): Any {
        // Assumes target is a Callback whose payload is a RecordHolder; prepare runs on every
        // call, before that same holder is returned.
        val holder = (target as Callback).payload as RecordHolder
        DatabaseQuery.prepare(holder)
        return holder
    }

    override fun togglePanel(menu: Menu) {
        val toolbar = target as Toolbar
        // Menu hooks are notified only while no overflow menu is showing. The mode-change callback
        // runs in every case. The toolbar's own menu callback does both.
        (toolbar.menu as MenuBuilder).changeMenuMode()
    }

    override fun onPanelOpened(menu: Menu): Boolean {
        val host = target as ToolbarHost
        // Returns false for the host's own menu without asking the listener; other menus defer to
        // the listener, or get false if it is null.
        if (menu === host.menu) {
            return false
        }
        return host.listener?.onPanelOpened(menu) ?: false
    }

    override fun onMenuItemSelected(menu: Menu, item: MenuItem): Boolean {
        // Item selection is never handled here.
        return false

    }
}
