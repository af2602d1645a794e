/*
 * Holds the shared constant state of a state-list drawable: configuration flags, tint and filter
 * settings, cached sizes and padding, and the child drawables with their state sets. The
 * constructor either starts empty or copies another state, keeping children that have a constant
 * state only as that state, to be inflated later. getChild inflates one such child on demand,
 * while createAllChildren inflates the rest; computeConstantSize calls it before measuring every
 * child. addChild appends a child and clears the cached sizes and padding. stateSets, stateCache
 * and stateIndexMap are taken by reference from the source state, so copies share them until
 * growArray replaces stateSets.
 */
package app.drawable

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.Drawable.ConstantState
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.StateSet
import app.collection.SparseArrayMap
import app.collection.StateCache

class StateListState(
    state: StateListState?,
    val callback: ChannelListFragment,
    resources: Resources?,
) : Drawable.ConstantState() {
    /**
     * Combined with the children's flags in getChangingConfigurations.
     */
    @JvmField
    var changingConfigurations: Int = 0
    var childChangingConfigurations: Int = 0
    var mutated: Boolean = false
    var variablePadding: Boolean = false
    var constantSize: Boolean = true
    var enterFadeDuration: Int = 0
    var exitFadeDuration: Int = 0
    var resources: Resources? = null
    /**
     * Pixel values in padding and the size fields are only reused by a copy whose density equals
     * this one.
     */
    var density: Int = DisplayMetrics.DENSITY_DEFAULT
    var sizesValid: Boolean = false
    var paddingValid: Boolean = false
    var layoutDirection: Int = 0
    var autoMirrored: Boolean = false
    var colorFilter: ColorFilter? = null
    var dither: Boolean = false
    var tintList: ColorStateList? = null
    var tintMode: PorterDuff.Mode? = null
    var hasTint: Boolean = false
    var hasTintMode: Boolean = false
    var padding: Rect? = null
    var hasPadding: Boolean = false
    var maxIntrinsicWidth: Int = 0
    var maxIntrinsicHeight: Int = 0
    var maxMinimumWidth: Int = 0
    var maxMinimumHeight: Int = 0
    var computedConstantSize: Boolean = false
    var constantWidth: Int = 0
    var hasConstantWidth: Boolean = false
    var hasConstantHeight: Boolean = false

    /**
     * Grows by 10 slots when full; slots from childCount up stay null, and an uninflated child is
     * also null until getChild or createAllChildren fills it.
     */
    var children: Array<Drawable?> = arrayOfNulls(0)
    var childCount: Int = 0
    /**
     * Children not yet inflated, keyed by child index; set to null once every entry has been
     * turned into a drawable.
     */
    var constantStates: SparseArray<ConstantState?>? = null

    /**
     * Parallel to children: entry i is the state set matched for child i by indexOfStateSet.
     */
    var stateSets: Array<IntArray?> = arrayOfNulls(0)
    lateinit var stateCache: StateCache
    lateinit var stateIndexMap: SparseArrayMap

    /**
     * Copies the shared configuration and children from [state] when one is given.
     */
    init {
        mutated = false
        variablePadding = false
        constantSize = true
        enterFadeDuration = 0
        exitFadeDuration = 0

        // Inside this block, resources is the constructor parameter; the source state's resources
        // are used only when none is passed.
        this.resources = resources ?: state?.resources
        // The density of the passed resources wins, then the source state's, then 0, which becomes
        // DENSITY_DEFAULT; for example, no resources and a source density of 480 give 480.
        val srcDensity = (state?.density ?: 0).let {
            resources?.displayMetrics?.densityDpi ?: it
        }
        density = if (srcDensity == 0) DisplayMetrics.DENSITY_DEFAULT else srcDensity

        if (state != null) {
            changingConfigurations = state.changingConfigurations
            childChangingConfigurations = state.childChangingConfigurations

            // A copy starts by treating sizes and padding as valid; they are reset when a child is
            // added.
            sizesValid = true
            paddingValid = true

            mutated = state.mutated
            variablePadding = state.variablePadding
            constantSize = state.constantSize
            layoutDirection = state.layoutDirection
            enterFadeDuration = state.enterFadeDuration
            exitFadeDuration = state.exitFadeDuration
            autoMirrored = state.autoMirrored
            colorFilter = state.colorFilter
            dither = state.dither
            tintList = state.tintList
            tintMode = state.tintMode
            hasTint = state.hasTint
            hasTintMode = state.hasTintMode

            // Padding and the measured sizes are in pixels, so they are copied only when the
            // density did not change.
            if (state.density == density) {
                if (state.hasPadding) {
                    // Copied into a new Rect so a change here does not alter the source's padding.
                    padding = state.padding?.let { Rect(it) }
                    hasPadding = true
                }

                if (state.computedConstantSize) {
                    maxIntrinsicWidth = state.maxIntrinsicWidth
                    maxIntrinsicHeight = state.maxIntrinsicHeight
                    maxMinimumWidth = state.maxMinimumWidth
                    maxMinimumHeight = state.maxMinimumHeight
                    computedConstantSize = true
                }
            }

            if (state.hasConstantWidth) {
                constantWidth = state.constantWidth
                hasConstantWidth = true
            }
            if (state.hasConstantHeight) {
                hasConstantHeight = true
            }

            val oldChildren = state.children
            children = arrayOfNulls(oldChildren.size)

            val cn: Int = state.childCount
            childCount = cn
            // Keeps any children the source had not inflated yet; the loop then adds the source's
            // inflated children by their constant state.
            constantStates = state.constantStates?.clone() ?: SparseArray(cn)

            for (i in 0 until cn) {
                val oldChild = oldChildren[i]
                if (oldChild != null) {
                    val cs = oldChild.constantState
                    if (cs != null) {
                        constantStates?.put(i, cs)
                    } else {
                        // A child with no constant state cannot be recreated, so the same drawable
                        // object is shared with the source.
                        children[i] = oldChildren[i]
                    }
                }
            }
        } else {
            children = arrayOfNulls(10)
            childCount = 0
        }
        // Shared, not copied; a later growArray here gives this state its own array.
        stateSets = if (state != null) {
            state.stateSets
        } else {
            arrayOfNulls(children.size)
        }
        if (state != null) {
            stateCache = state.stateCache
            stateIndexMap = state.stateIndexMap
        } else {
            stateCache = StateCache()
            stateIndexMap = SparseArrayMap()
        }
    }

    /**
     * Checks each inflated child, or the stored constant state of a child not yet inflated, and
     * stops at the first one that can take a theme.
     */
    override fun canApplyTheme(): Boolean {
        val N: Int = childCount
        val children: Array<Drawable?> = children
        for (i in 0 until N) {
            val child = children[i]
            if (child != null) {
                if (child.canApplyTheme()) {
                    return true
                }
            } else {
                // Assumes a null slot below childCount still has an entry in constantStates.
                val constantState = constantStates!!.get(i)
                if (constantState != null) {
                    if (constantState.canApplyTheme()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun newDrawable(): Drawable {
        // Both overloads hand this state to a new ChannelListFragment, so drawables made from it
        // share the state.
        return ChannelListFragment(this, null)
    }

    override fun newDrawable(res: Resources?): Drawable {
        return ChannelListFragment(this, res)
    }

    override fun getChangingConfigurations(): Int {
        return changingConfigurations or childChangingConfigurations
    }

    /**
     * Inflates every child that is still held only as a constant state.
     */
    fun createAllChildren() {
        val states = constantStates
        if (states != null) {
            val size = states.size()
            for (i in 0 until size) {
                val key = states.keyAt(i)
                val constantState = states.valueAt(i)!!
                val drawable = constantState.newDrawable(resources)
                drawable.setLayoutDirection(layoutDirection)
                val child = drawable.mutate()
                child.callback = callback
                children[key] = child
            }
            constantStates = null
        }
    }

    /**
     * Computes the largest intrinsic and minimum sizes over all children.
     */
    fun computeConstantSize() {
        computedConstantSize = true
        createAllChildren()
        val count: Int = childCount
        val children: Array<Drawable?> = children
        maxIntrinsicHeight = -1
        maxIntrinsicWidth = -1
        maxMinimumHeight = 0
        maxMinimumWidth = 0
        for (i in 0 until count) {
            // Every slot below childCount must be filled here, which createAllChildren has just
            // ensured for stored constant states.
            val child = children[i]!!
            val intrinsicWidth = child.intrinsicWidth
            if (intrinsicWidth > maxIntrinsicWidth) {
                maxIntrinsicWidth = intrinsicWidth
            }
            val intrinsicHeight = child.intrinsicHeight
            if (intrinsicHeight > maxIntrinsicHeight) {
                maxIntrinsicHeight = intrinsicHeight
            }
            val minimumWidth = child.minimumWidth
            if (minimumWidth > maxMinimumWidth) {
                maxMinimumWidth = minimumWidth
            }
            val minimumHeight = child.minimumHeight
            if (minimumHeight > maxMinimumHeight) {
                maxMinimumHeight = minimumHeight
            }
        }
    }

    /**
     * Returns the new child's index. When the arrays are full, for example 10 of 10 slots,
     * growArray(10, 20) runs first.
     */
    fun addChild(dr: Drawable): Int {
        val pos: Int = childCount
        if (pos >= children.size) {
            growArray(pos, pos + 10)
        }

        dr.mutate()
        // New children start hidden, and their changing configurations are merged into
        // childChangingConfigurations.
        dr.setVisible(false, true)
        dr.setCallback(callback)

        children[pos] = dr
        childCount++
        childChangingConfigurations = childChangingConfigurations or dr.changingConfigurations
        // A new child can change the largest size and the padding, so cached values are dropped.
        invalidateCache()
        return pos
    }

    /**
     * Resets the cached sizes and padding after a child is added.
     */
    private fun invalidateCache() {
        hasConstantWidth = false
        hasConstantHeight = false
        padding = null
        hasPadding = false
        computedConstantSize = false
        sizesValid = false
    }

    /**
     * Returns the child at a particular index, potentially performing and
     * caching the inflation of the child drawable.
     */
    fun getChild(index: Int): Drawable? {
        // Create and cache the drawable if it doesn't already exist.
        val result: Drawable? = children[index]
        if (result != null) {
            return result
        }

        // Prepare to inflate a new constant state.
        val cs = constantStates?.let {
            val i = it.indexOfKey(index)
            if (i >= 0) it.valueAt(i) else null
        }
        if (cs != null) {
            // We have a constant state, so set the drawable's layout
            // direction and clear its constant state reference.
            return cs.newDrawable(resources).apply {
                setLayoutDirection(this@StateListState.layoutDirection)
            }.mutate().apply {
                callback = this@StateListState.callback
                children[index] = this
                // Removing the entry keeps createAllChildren from inflating this child again.
                constantStates?.removeAt(constantStates?.indexOfKey(index)!!)

                // We're no longer using constant states, so drop it. If we
                // can detect that all constant states have been converted,
                // we can also drop the array.
                if (constantStates?.size() == 0) {
                    constantStates = null
                }
            }
        }
        return null
    }

    /**
     * Grows the arrays of children and state sets, keeping the first [oldSize] entries.
     */
    private fun growArray(oldSize: Int, newSize: Int) {
        // Only the first oldSize entries are copied; the rest start as null.
        children = arrayOfNulls<Drawable?>(newSize).also {
            children.copyInto(it, endIndex = oldSize)
        }
        stateSets = arrayOfNulls<IntArray?>(newSize).also {
            stateSets.copyInto(it, endIndex = oldSize)
        }
    }

    /**
     * Returns the index of the first child whose state set matches [stateSet].
     *
     * @param stateSet an array of state attribute ids
     * @return the matching index, or -1 if no child matches
     */
    fun indexOfStateSet(stateSet: IntArray): Int {
        val stateSets = stateSets
        val count: Int = childCount
        // Children are checked in the order they were added, so the first match wins even if a
        // later child fits more closely.
        for (i in 0 until count) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i
            }
        }
        return -1
    }

    /**
     * Gets the state value mapped at a particular index.
     *
     * @param index the state index
     * @return the previously mapped state value, or zero if there is no
     * mapped state value for this index
     */
    fun getStateValue(index: Int): Int {
        // A negative index returns 0 without touching the map, the same as an index with no mapped
        // value.
        if (index < 0) {
            return 0
        }
        return stateIndexMap.get(index, 0) as Int
    }
}
