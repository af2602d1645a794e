/*
 * Holds one object in several roles, chosen by constructor: a data access object for
 * table_user_channel rows, a focus manager over a FocusModifier root, a trimmed-line reader over a
 * BufferedReader with a deque of pushed-back lines, or a holder of a component source, registry
 * entry and host. The three untyped slots database, insertAdapter and deleteAdapter carry each
 * role's state, and every method casts them back to the type its role needs, so calling a method
 * on an instance built for another role can fail with a ClassCastException. Channel reads and
 * writes check that they are off the main thread. searchFocus needs deleteAdapter set to a
 * LayoutDirection first, and nextLine consumes the line that hasNextLine buffers.
 */
package app.bookmarks2

import android.database.Cursor
import androidx.compose.ui.platform.u498_2
import com.quadevik.player.app.db.AppDatabase_Impl
import component.ComponentHost
import component.ComponentSource
import dbquery.QueryRunner
import dbsupport.CursorHelper
import dbsupport.EntityChangeAdapter
import dbsupport.EntityInsertAdapter
import entity.ChannelItem
import exceptions.UnmatchedBranchException
import focus.FocusDirection
import focus.FocusLocals
import focus.FocusManager
import focus.FocusModifier
import focus.FocusRequester
import focus.FocusState
import focusnav.OneDimensionalFocusSearch
import focusops.FocusTransactions
import focustree.FocusTraversal
import java.io.BufferedReader
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import kotlin.text.Charsets
import layout.LayoutDirection
import modifier.EmptyModifier
import modifier.Modifier
import registry.RegistryEntry
import storage.SqlQuery

class LabelRequest : FocusManager {

    /**
     * Untyped slot whose meaning depends on the constructor: the Room database, a FocusModifier
     * root, a LinkedHashSet, a BufferedReader or a ComponentHost.
     */
    @JvmField
    var database: Any? = null
    /**
     * Second slot: the EntityInsertAdapter used by replaceChannels, the modifier chain ending in
     * FocusLocals.resetModifier, a LinkedHashMap, the deque of pushed-back lines or a
     * RegistryEntry.
     */
    @JvmField
    var insertAdapter: Any? = null
    /**
     * Third slot: the EntityChangeAdapter used by insertChannels, the UTF-8 charset, the line
     * buffered by hasNextLine, a ComponentSource, or the LayoutDirection that searchFocus reads.
     * The focus constructor leaves it null, so the direction must be assigned afterwards.
     */
    @JvmField
    var deleteAdapter: Any? = null

    // the user id pool request: its platform, where its result goes and its running request
    var platform: String? = null
    var callback: ((Any?) -> Any?)? = null
    var disposable: Any? = null

    // a download request of the file dialog: the file's owner and share link (with platform above);
    // as a list row's views, root is the row's root view
    var root: Any? = null
    var linkId: String? = null

    /**
     * Data access role: both adapters are bound to the same database, so their writes join the
     * transactions that insertChannels and replaceChannels open.
     */
    constructor(database: AppDatabase_Impl) {
        this.database = database
        this.insertAdapter = EntityInsertAdapter(database, 14)
        this.deleteAdapter = EntityChangeAdapter(database, 9)
        PathDeleteQuery(database, 8)
        PathDeleteQuery(database, 9)
    }

    // 8 sets up name set, map and charset; any other value sets up a focus modifier chain
    constructor(id: Int) {
        when (id) {
            8 -> {
                this.database = LinkedHashSet<Any>()
                this.insertAdapter = LinkedHashMap<Any, Any>()
                this.deleteAdapter = Charsets.UTF_8
            }
            else -> {
                val focusModifier: Modifier = FocusModifier()
                this.database = focusModifier
                EmptyModifier.INSTANCE.then(focusModifier)
                this.insertAdapter = focusModifier.then(FocusLocals.resetModifier)
            }
        }
    }

    /**
     * Line reader role: lines waiting in the deque are returned before any further line is read
     * from the reader.
     */
    constructor(deque: ArrayDeque<*>, reader: BufferedReader) {
        this.insertAdapter = deque
        this.database = reader
    }

    /**
     * Leaves every slot and field null; every method of this class fails until the slots are
     * assigned.
     */
    constructor()

    /**
     * Component role: stores the source, entry and host, and no method here reads them back in
     * these types.
     */
    constructor(source: ComponentSource, entry: RegistryEntry, host: ComponentHost) {
        this.deleteAdapter = source
        this.insertAdapter = entry
        this.database = host
    }

    /**
     * Reads every row of table_user_channel, sorted by _sub descending and then _time descending.
     * For example, rows (sub 0, time 9), (sub 1, time 2) and (sub 1, time 5) come back as (1,5),
     * (1,2), (0,9).
     */
    fun getAllChannels(): ArrayList<ChannelItem> {
        val _statement: SqlQuery = SqlQuery.acquire(0, "select * from table_user_channel order by _sub desc,_time desc")
        val database = this.database as AppDatabase_Impl
        // The main-thread check runs before the cursor is opened, so a rejected call leaves
        // nothing to close.
        database.assertNotMainThread()
        val cursor: Cursor = QueryRunner.query(database, _statement)
        return try {
            // Column positions are looked up by name once, so the loop does not depend on the
            // table's column order.
            val id = CursorHelper.columnIndex(cursor, "_id")
            val linkId = CursorHelper.columnIndex(cursor, "_linkId")
            val userId = CursorHelper.columnIndex(cursor, "_userId")
            val channelId = CursorHelper.columnIndex(cursor, "_channelId")
            val sub = CursorHelper.columnIndex(cursor, "_sub")
            val name = CursorHelper.columnIndex(cursor, "_name")
            val email = CursorHelper.columnIndex(cursor, "_email")
            val avatar = CursorHelper.columnIndex(cursor, "_avatar")
            val time = CursorHelper.columnIndex(cursor, "_time")
            val type = CursorHelper.columnIndex(cursor, "_type")
            val platform = CursorHelper.columnIndex(cursor, "platform")

            // Presized to the row count; an empty table gives an empty list, never null.
            ArrayList<ChannelItem>(cursor.count).apply {
                while (cursor.moveToNext()) {
                    // Text columns holding SQL NULL become null fields. The constructor takes the
                    // seven strings first and then id, sub, type and time, which is not the
                    // table's column order.
                    val item0 = ChannelItem(
                        if (cursor.isNull(linkId)) null else cursor.getString(linkId),
                        if (cursor.isNull(userId)) null else cursor.getString(userId),
                        if (cursor.isNull(channelId)) null else cursor.getString(channelId),
                        if (cursor.isNull(name)) null else cursor.getString(name),
                        if (cursor.isNull(email)) null else cursor.getString(email),
                        if (cursor.isNull(avatar)) null else cursor.getString(avatar),
                        if (cursor.isNull(platform)) null else cursor.getString(platform),
                        cursor.getInt(id),
                        cursor.getInt(sub),
                        cursor.getInt(type),
                        cursor.getLong(time)
                    )
                    add(item0)
                }
            }
        } finally {
            // Runs even when mapping a row throws, so on every path the cursor is closed and the
            // query object released.
            cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the same row mapping as getAllChannels but keeps only rows matching both arguments;
     * with no ORDER BY, the row order is not fixed.
     */
    fun getChannelsByUserAndPlatform(userId: String?, platform: String?): ArrayList<ChannelItem> {
        val _statement: SqlQuery = SqlQuery.acquire(2, "select * from table_user_channel where _userId=? and platform=?")
        // Bind positions are 1-based and follow the two placeholders in order. A null argument
        // binds SQL NULL, and because _userId=NULL is never true in SQL, a null userId or platform
        // yields an empty list.
        var _argIndex: Int = 1
        if (userId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, userId)
        }
        _argIndex = 2
        if (platform == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, platform)
        }
        val database = this.database as AppDatabase_Impl
        database.assertNotMainThread()
        val cursor: Cursor = QueryRunner.query(database, _statement)
        return try {
            val _cursorIndexOfId: Int = CursorHelper.columnIndex(cursor, "_id")
            val _cursorIndexOfLinkId: Int = CursorHelper.columnIndex(cursor, "_linkId")
            val _cursorIndexOfUserId: Int = CursorHelper.columnIndex(cursor, "_userId")
            val _cursorIndexOfChannelId: Int = CursorHelper.columnIndex(cursor, "_channelId")
            val _cursorIndexOfSub: Int = CursorHelper.columnIndex(cursor, "_sub")
            val _cursorIndexOfName: Int = CursorHelper.columnIndex(cursor, "_name")
            val _cursorIndexOfEmail: Int = CursorHelper.columnIndex(cursor, "_email")
            val _cursorIndexOfAvatar: Int = CursorHelper.columnIndex(cursor, "_avatar")
            val _cursorIndexOfTime: Int = CursorHelper.columnIndex(cursor, "_time")
            val _cursorIndexOfType: Int = CursorHelper.columnIndex(cursor, "_type")
            val _cursorIndexOfPlatform: Int = CursorHelper.columnIndex(cursor, "platform")
            val _result: ArrayList<ChannelItem> = ArrayList<ChannelItem>(cursor.count)
            while (cursor.moveToNext()) {
                val _item: ChannelItem
                val _tmpLinkId: String?
                if (cursor.isNull(_cursorIndexOfLinkId)) {
                    _tmpLinkId = null
                } else {
                    _tmpLinkId = cursor.getString(_cursorIndexOfLinkId)
                }
                val _tmpUserId: String?
                if (cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = cursor.getString(_cursorIndexOfUserId)
                }
                val _tmpChannelId: String?
                if (cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null
                } else {
                    _tmpChannelId = cursor.getString(_cursorIndexOfChannelId)
                }
                val _tmpName: String?
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName)
                }
                val _tmpEmail: String?
                if (cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null
                } else {
                    _tmpEmail = cursor.getString(_cursorIndexOfEmail)
                }
                val _tmpAvatar: String?
                if (cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null
                } else {
                    _tmpAvatar = cursor.getString(_cursorIndexOfAvatar)
                }
                val _tmpPlatform: String?
                if (cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null
                } else {
                    _tmpPlatform = cursor.getString(_cursorIndexOfPlatform)
                }
                // Strings are passed first and the int and long columns last, the same constructor
                // order used in getAllChannels.
                _item =
                    ChannelItem(_tmpLinkId, _tmpUserId, _tmpChannelId, _tmpName, _tmpEmail, _tmpAvatar, _tmpPlatform, cursor.getInt(_cursorIndexOfId), cursor.getInt(_cursorIndexOfSub), cursor.getInt(_cursorIndexOfType), cursor.getLong(_cursorIndexOfTime))
                _result.add(_item)
            }
            _result
        } finally {
            // Closed and released even if reading a row throws.
            cursor.close()
            _statement.release()
        }
    }

    /**
     * Writes all given channels through the EntityChangeAdapter in one transaction. With no
     * arguments, the transaction opens and commits without any change.
     */
    fun insertChannels(vararg channelArr: ChannelItem) {
        val database = this.database as AppDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (this.deleteAdapter as EntityChangeAdapter).handleAll(channelArr)
            // Reached only if handleAll returns normally. Otherwise endTransaction ends a
            // transaction that was never marked successful, so none of this call's rows are kept.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Clears focus from the root FocusModifier. Only when clearFocus reports success does it set
     * the root's own state from its earlier one: ordinals 0 to 2 become Active, 3 and 4 become
     * Deactivated, and 5 becomes Inactive. For example, a root at ordinal 4 ends up Deactivated.
     * Any other ordinal throws UnmatchedBranchException.
     */
    override fun applyActiveState(propagateFocusEvent: Boolean) {
        val focusModifier = this.database as FocusModifier
        // Read before clearFocus, because clearing changes the state this mapping is based on.
        val previousFocusState = focusModifier.focusState
        if (FocusTransactions.clearFocus(focusModifier, propagateFocusEvent)) {
            when (previousFocusState.ordinal) {
                0, 1, 2 -> focusModifier.setFocusState(FocusState.Active)
                3, 4 -> focusModifier.setFocusState(FocusState.Deactivated)
                5 -> focusModifier.setFocusState(FocusState.Inactive)
                else -> throw UnmatchedBranchException(0)
            }
        }
    }

    /**
     * Reports whether another line is available and buffers it in deleteAdapter without consuming
     * it, so repeated calls give the same answer until nextLine takes the line.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        val next = this.deleteAdapter as String?
        if (next != null) return true
        // Pushed-back lines come next. They are taken from the head and returned as they are,
        // without trimming or the blank check, and a non-String element fails the cast.
        val deque = this.insertAdapter as ArrayDeque<*>
        if (!deque.isEmpty()) {
            this.deleteAdapter = deque.poll() as String
            return true
        }
        // skip blank lines, keeping the trimmed line
        while (true) {
            // Each line read is trimmed, and blank ones are skipped. For input lines "  " and "
            // abc ", the first call reads twice and buffers "abc".
            val readLine = (this.database as BufferedReader).readLine()
            this.deleteAdapter = readLine
            if (readLine != null) {
                val trim = readLine.trim()
                this.deleteAdapter = trim
                if (trim.isNotEmpty()) {
                    return true
                }
            } else {
                // At end of input the buffer is left null, so later calls read again and keep
                // returning false.
                return false
            }
        }
    }

    /**
     * Moves focus from the active node in direction i and returns whether a node received it. A
     * requester set explicitly in the focused node's focus properties wins. Otherwise the
     * direction goes to a search over the tree, and a failed search may retry after focus returns
     * to the root.
     */
    override fun searchFocus(i: Int): Boolean {
        val focusModifier = this.database as FocusModifier
        // With no active focus node there is nothing to move from, so the method returns false
        // without searching.
        val findFocusedChild = FocusTraversal.findActiveFocusNode(focusModifier) ?: return false
        // Needed only for directions 3, 4 and 7 but read first, so a call in any direction throws
        // while it is unset.
        val layoutDirection = this.deleteAdapter as LayoutDirection?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutDirection has not been initialized")
        val properties = findFocusedChild.focusProperties
        val focusRequester = if (FocusDirection.matches(i, 1)) {
            properties.next
        } else if (FocusDirection.matches(i, 2)) {
            properties.previous
        } else if (FocusDirection.matches(i, 5)) {
            properties.up
        } else if (FocusDirection.matches(i, 6)) {
            properties.down
        } else {
            if (FocusDirection.matches(i, 3)) {
                // Direction 3 prefers the start requester in layout ordinal 0 and the end
                // requester in ordinal 1. A Default value counts as unset and falls back to left,
                // so ordinal 1 with end left at Default gives properties.left.
                var leftRequester: FocusRequester? = when (layoutDirection.ordinal) {
                    0 -> properties.start
                    1 -> properties.end
                    else -> throw UnmatchedBranchException(0)
                }
                if (leftRequester == FocusRequester.Default) leftRequester = null
                leftRequester ?: properties.left
            } else if (FocusDirection.matches(i, 4)) {
                // Mirror of direction 3: end in ordinal 0 and start in ordinal 1, falling back to
                // properties.right.
                var rightRequester: FocusRequester? = when (layoutDirection.ordinal) {
                    0 -> properties.end
                    1 -> properties.start
                    else -> throw UnmatchedBranchException(0)
                }
                if (rightRequester == FocusRequester.Default) rightRequester = null
                rightRequester ?: properties.right
            } else if (FocusDirection.matches(i, 7)) {
                // Directions 7 and 8 take no explicit requester and so always go to the search
                // below.
                FocusRequester.Default
            } else if (FocusDirection.matches(i, 8)) {
                FocusRequester.Default
            } else {
                throw IllegalStateException("invalid FocusDirection")
            }
        }
        // Any non-Default requester is asked for focus at once, and the method returns true
        // whatever requestFocus does.
        if (focusRequester != FocusRequester.Default) {
            focusRequester.requestFocus()
            return true
        }
        // u498_2 is given the focused child and 16. The value it returns is passed to each search
        // below and, for direction 8, invoked directly.
        val onFound = u498_2(findFocusedChild, 16)
        val foundNextFocus: Boolean = if (FocusDirection.matches(i, 1) || FocusDirection.matches(i, 2)) {
            if (FocusDirection.matches(i, 1)) {
                OneDimensionalFocusSearch.forwardFocusSearch(focusModifier, onFound)
            } else if (FocusDirection.matches(i, 2)) {
                OneDimensionalFocusSearch.backwardFocusSearch(focusModifier, onFound)
            } else {
                throw IllegalStateException("This function should only be used for 1-D focus search")
            }
        } else if (FocusDirection.matches(i, 3) || FocusDirection.matches(i, 4) || FocusDirection.matches(i, 5) || FocusDirection.matches(i, 6)) {
            // Directions 3 to 6 go to u127d_2.ጽ with the root, the direction and onFound, and its
            // Boolean becomes the search result.
            android.support.v4.media.session.u127d_2.ጽ(focusModifier, i, onFound)
        } else if (FocusDirection.matches(i, 7)) {
            // Direction 7 becomes direction 4 for layout ordinal 0 and direction 3 for ordinal 1.
            // It is then passed to u127d_2.ጽ starting from the active node rather than the root,
            // and it fails when there is no active node.
            val enterDirection = when (layoutDirection.ordinal) {
                0 -> 4
                1 -> 3
                else -> throw UnmatchedBranchException(0)
            }
            val activeNode = FocusTraversal.findActiveFocusNode(focusModifier)
            if (activeNode != null) {
                android.support.v4.media.session.u127d_2.ጽ(activeNode, enterDirection, onFound)
            } else false
        } else if (FocusDirection.matches(i, 8)) {
            // Direction 8 looks up the active node's parent. A missing parent, or one that is the
            // root, gives false; otherwise onFound decides for that parent, and its result must be
            // a Boolean.
            val activeNode = FocusTraversal.findActiveFocusNode(focusModifier)
            val activeParent = activeNode?.let { FocusTraversal.findActiveParent(it) }
            if (activeParent == focusModifier || activeParent == null) false
            else onFound.invoke(activeParent) as Boolean
        } else {
            throw IllegalStateException("Invalid FocusDirection")
        }

        if (!foundNextFocus) {
            val previousFocusState = focusModifier.focusState
            // states 0, 1, 2 and 4 may retry a one-dimensional search after clearing focus
            val requestFocusForChild = when (previousFocusState.ordinal) {
                0, 1, 2, 4 -> {
                    // A retry happens only for directions 1 and 2 while the root holds focus
                    // through a child. applyActiveState(false) moves focus to the root first, and
                    // the recursive call runs only once the root has focus, so that call skips
                    // this retry unless focus moves to a child again.
                    if (previousFocusState.ordinal == 1 || previousFocusState.ordinal == 4) {
                        if (FocusDirection.matches(i, 1) || FocusDirection.matches(i, 2)) {
                            applyActiveState(false)
                            if (focusModifier.focusState.hasFocus()) searchFocus(i)
                            else false
                        } else false
                    } else false
                }
                3, 5 -> false
                else -> throw UnmatchedBranchException(0)
            }
            // Only a successful retry turns the failed search into true.
            if (!requestFocusForChild) return false
        }
        return true
    }

    /**
     * Inserts the channels through the EntityInsertAdapter inside one transaction. If insertAll
     * throws, the transaction ends unmarked and none of the rows are kept.
     */
    fun replaceChannels(vararg channelArr: ChannelItem) {
        val database = this.database as AppDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (this.insertAdapter as EntityInsertAdapter).insertAll(channelArr)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    @Throws(IOException::class)
    fun nextLine(): String {
        // Calls hasNextLine so the buffer is filled first; at end of input this throws
        // NoSuchElementException instead of returning null.
        if (!this.hasNextLine()) throw NoSuchElementException()
        val something = this.deleteAdapter as String
        // Clearing the buffer is what lets the next hasNextLine move on to a further line.
        this.deleteAdapter = null
        return something
    }
}
