/*
 * Fills the same untyped fields with one of two sets of objects, depending on the constructor. The
 * Context constructor builds an ad view: a bridge on the web view, the Default view state and an
 * orientation state; setUpMraidBridge then sends first values to the page script and starts two
 * collectors in the scoped dispatcher. The database constructor fills the same fields with
 * adapters and statement holders, which deleteByType and deleteByIdAndUrl cast back and run in a
 * transaction. Each method casts fields to what its own constructor stored, so calling it on the
 * other kind of instance throws ClassCastException.
 */
package app.bookmarks2

import adapters.CollectBlock
import adapters.DeleteOrUpdateAdapter
import adapters.RecordInsertionAdapter
import android.content.Context
import bridge.MraidBridge
import com.quadevik.player.app.db.AppDatabase_Impl
import com.moloco.sdk.acm.db.AppDatabaseStatement
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidOrientationProperties
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidForceOrientation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u3aa8_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewability
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.ScreenMetricsCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidCreative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.MraidWebView
import dispatch.MainDispatchers
import dispatch.ScopeFactory
import flows.FlowUtils
import flows.ObservableState
import maindispatch.MainDispatcher
import org.json.JSONObject
import persistence.RoomConnection
import persistence.SharedStatement
import scope.DispatcherProvider
import scope.ScopedDispatcher
import sqlite.SqliteStatement

// Holds either the MRAID ad state or the database statements, depending on the constructor used.
class MraidController {
    @JvmField
    val context: Any

    @JvmField
    val webView: Any

    @JvmField
    val clickthroughHandler: Any

    @JvmField
    val dispatcher: Any

    @JvmField
    val mraidBridge: Any

    @JvmField
    val creativeController: Any

    /**
     * A var because setUpMraidBridge resets it to Default; in the database form it holds the
     * statement holder that deleteByIdAndUrl acquires from.
     */
    @JvmField
    var state: Any

    @JvmField
    val mraidController: Any

    @JvmField
    val stateFlow: Any

    @JvmField
    val stateFlowView: Any

    constructor(
        context: Context,
        webView: MraidWebView,
        clickthroughEventHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.ClickthroughEventHandler
    ) {
        this.context = context
        this.webView = webView
        this.clickthroughHandler = clickthroughEventHandler

        val mainDispatcher: MainDispatcher = MainDispatchers.main
        dispatcher = ScopeFactory.create(DispatcherProvider.instance)
        mraidBridge = MraidBridge(webView)
        creativeController = MraidCreative(context, this)
        state = MraidViewState.Default
        mraidController = u3aa8_2(webView, context, dispatcher as ScopedDispatcher)
        stateFlow = FlowUtils.stateOf(MraidOrientationProperties(true, MraidForceOrientation.None))
        // Points to the same object as stateFlow, not to a copy.
        stateFlowView = stateFlow
    }

    /**
     * The calls to the page script run in a fixed order: supports first, then state, then
     * placement type, then viewability, and only after that the collectors are launched.
     */
    fun setUpMraidBridge() {
        state = MraidViewState.Default
        val bridge = mraidBridge as MraidBridge

        bridge.runScript("mraidbridge.setSupports(false,false,false,false,true)")

        val currentState = state as MraidViewState
        // JSONObject.quote wraps the state name in double quotes and escapes it, so the script
        // receives a valid string literal.
        bridge.runScript("mraidbridge.setState(" + JSONObject.quote(currentState.stateName) + ")")

        bridge.runScript("mraidbridge.setPlacementType(" + JSONObject.quote("interstitial") + ")")

        val source = mraidController as u3aa8_2
        // Sends the viewability value read right now, before the collectors below are started.
        bridge.updateState(((source.Ҙ as ObservableState<*>).value as MraidViewability).isViewable)

        val stateCollector = ScreenMetricsCollector(this, null)
        val stateCollect = CollectBlock(21, source.ῴ as ObservableState<*>, stateCollector)
        val scope = dispatcher as ScopedDispatcher
        FlowUtils.launchIn(stateCollect, scope)
        val clickthroughCollector =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.ViewabilityCollector(this, null)
        FlowUtils.launchIn(CollectBlock(21, source.Ҙ as ObservableState<*>, clickthroughCollector), scope)
    }

    /**
     * Binds the constant 3 to the first placeholder and type to the second, then runs the
     * statement in a transaction; it works only on an instance built with the database
     * constructor.
     */
    fun deleteByType(type: Int) {
        val db: RoomConnection = context as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        val statementAdapter: SharedStatement = creativeController as AppDatabaseStatement
        val stmt: SqliteStatement = statementAdapter.acquire()
        stmt.bindLong(1, 3)
        stmt.bindLong(2, type.toLong())
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statementAdapter.release(stmt)
        }
    }

    /**
     * Binds id first and url second, with a null url bound as NULL; it needs the database
     * constructor, because state must hold a statement holder.
     */
    fun deleteByIdAndUrl(id: Int, url: String?) {
        val db: RoomConnection = context as AppDatabase_Impl
        db.assertNotSuspendingTransaction()
        val statementAdapter: SharedStatement = state as AppDatabaseStatement
        val stmt: SqliteStatement = statementAdapter.acquire()
        stmt.bindLong(1, id.toLong())
        if (url == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, url)
        }
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statementAdapter.release(stmt)
        }
    }

    /**
     * Stores the database in context and the adapters and statement holders in the ad fields, so
     * only the two delete methods may be called on this kind of instance.
     */
    constructor(database: AppDatabase_Impl) {
        this.context = database
        webView = RecordInsertionAdapter(database, 9)
        clickthroughHandler = DeleteOrUpdateAdapter(database, 3)
        dispatcher = DeleteOrUpdateAdapter(database, 4)
        mraidBridge = AppDatabaseStatement(database, 26)
        creativeController = AppDatabaseStatement(database, 27)
        state = AppDatabaseStatement(database, 28)
        AppDatabaseStatement(database, 29)
        RecordStatementAdapter(database, 0)
        mraidController = RecordStatementAdapter(database, 1)
        stateFlow = AppDatabaseStatement(database, 24)
        stateFlowView = AppDatabaseStatement(database, 25)
    }
}
