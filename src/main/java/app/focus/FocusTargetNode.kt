/*
 * Links a focus target into a tree of focus targets through locals read from its modifier scope.
 * It provides itself under ParentFocusLocal.KEY, so a node below reads it back as
 * parentFocusTarget in bindParent and joins its children vector. bindParent also moves the node
 * between focus event observers and requesters when the ones in scope change, then refreshes focus
 * properties. onPlaced stores the layout coordinates that FocusRequesterRegistry uses to order
 * targets, and runs a focus request deferred until placement.
 */
package app.focus

import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import app.collection.ObjectVector
import app.elements.ElementDefaults
import app.focusops.FocusTransactions
import app.input.KeyInputHandler
import app.keyinput.KeyInputLocals
import app.layout.LayoutWrapper
import app.layout.ObserverScope
import app.locals.ProvidableLocal
import app.modifier.LocalConsumer
import app.modifier.LocalProvider
import app.modifier.LocalReadScope
import app.placement.PlacementLocals
import app.placement.PlacementObserver
import app.platform.DefaultFocusManager
import ui.scroll.ScrollEventHolder
import app.scroll.ScrollLocals
import app.ui.ElementPredicate
import app.ui.UiModifier

class FocusTargetNode : InspectorValueInfo(NoInspectorInfo), LocalConsumer, LocalProvider, ObserverScope,
    PlacementObserver {
    var focusPropertiesModifier: FocusPropertiesModifier? = null
    var focusEventObserver: FocusEventLocal? = null
    /**
     * Set when focus is requested before placement; onPlaced clears it and performs the request.
     */
    var pendingFocusRequest = false
    var scrollTarget: ScrollEventHolder? = null
    var previousFocusTarget: FocusTargetNode? = null
    var layoutCoordinates: LayoutWrapper? = null
    var parentFocusTarget: FocusTargetNode? = null
    var focusRequester: FocusRequesterLocal? = null
    var focusKeyHandler: KeyInputHandler? = null
    val children = ObjectVector<FocusTargetNode>(arrayOfNulls(16))
    /**
     * Every assignment, even of the same state, notifies the current event observer if there is
     * one.
     */
    var focusState: FocusState = FocusState.Inactive
        set(value) {
            field = value
            focusEventObserver?.notifyFocusChanged()
        }
    /**
     * Each direction starts at FocusRequesterRegistry.DEFAULT until something replaces it.
     */
    val focusProperties: FocusPropertiesScope =
        FocusPropertiesScope().apply {
            enabled = true
            val defaultRequester = FocusRequesterRegistry.DEFAULT
            next = defaultRequester
            previous = defaultRequester
            up = defaultRequester
            down = defaultRequester
            left = defaultRequester
            right = defaultRequester
            start = defaultRequester
            end = defaultRequester
        }
    val scrollHolders = ObjectVector<ScrollEventHolder>(arrayOfNulls(16))

    override val key: ProvidableLocal
        get() = ParentFocusLocal.KEY

    override val value: Any
        get() = this

    /**
     * Applies the operation once, to this node alone.
     */
    override fun <R> fold(initial: R, operation: (Any, R) -> R): R =
        operation(this, initial)

    override fun bindParent(scope: LocalReadScope) {
        val parent = scope.read(ParentFocusLocal.KEY) as FocusTargetNode?
        if (parent != parentFocusTarget) {
            if (parent == null) {
                // detached from its parent while in state 0 or 2: clear focus
                val ordinal = focusState.ordinal
                if (ordinal == 0 || ordinal == 2) {
                    // The focus manager is reached through the layout node, so a node that was
                    // never placed skips the clearing.
                    val focusManager = layoutCoordinates?.layoutNode?.owner?.focusManager
                    if (focusManager != null) {
                        (focusManager as DefaultFocusManager).clearFocus(true)
                    }
                }
            }

            parentFocusTarget?.children?.remove(this)
            parent?.children?.add(this)
        }
        parentFocusTarget = parent

        val eventObserver = scope.read(FocusEventLocals.KEY) as FocusEventLocal?
        if (eventObserver != focusEventObserver) {
            focusEventObserver?.removeTarget(this)
            eventObserver?.addTarget(this)
        }
        focusEventObserver = eventObserver

        val requester = scope.read(FocusRequesterLocals.KEY) as FocusRequesterLocal?
        if (requester != focusRequester) {
            focusRequester?.removeTarget(this)
            requester?.addTarget(this)
        }
        focusRequester = requester

        focusKeyHandler = scope.read(KeyInputLocals.KEY) as KeyInputHandler?

        // the value type of this local has no implementation, so any present value fails the cast
        if (scope.read(PlacementLocals.KEY) != null) {
            throw ClassCastException()
        }

        // Properties are refreshed last, after every local this node depends on has been read.
        scrollTarget = scope.read(ScrollLocals.KEY) as ScrollEventHolder?
        focusPropertiesModifier = scope.read(FocusPropertiesLocals.KEY) as FocusPropertiesModifier?
        FocusPropertiesLocals.refresh(this)
    }

    override fun all(predicate: ElementPredicate): Boolean {
        return ElementDefaults.all(this, predicate)
    }

    override fun <R> foldSelf(initial: R, function: (R, Any) -> R): R {
        return ElementDefaults.foldSelf(this, initial, function)
    }

    override fun plus(other: UiModifier): UiModifier {
        return ElementDefaults.plus(this, other)
    }

    override fun hasParent(): Boolean {
        return parentFocusTarget != null
    }

    override fun onPlaced(coordinates: LayoutWrapper) {
        // Only the first placement refreshes focus properties; later placements just replace the
        // coordinates.
        val firstAttach = layoutCoordinates == null
        layoutCoordinates = coordinates
        if (firstAttach) FocusPropertiesLocals.refresh(this)

        // The flag is cleared before the request, so each deferral yields one request.
        if (pendingFocusRequest) {
            pendingFocusRequest = false
            FocusTransactions.requestFocus(this)
        }
    }

    companion object {
        @JvmField
        val NODE_ACTION: FocusNodeAction = FocusNodeAction.INSTANCE
    }
}
