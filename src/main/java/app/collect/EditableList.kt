/*
 * Declares a list interface whose editing methods each return an EditableList<E> instead of Unit,
 * so edits chain, and whose asReadOnly yields a ListBuilder.
 */
package app.collect

import persistent.ListBuilder
import timing.UtcTiming

interface EditableList<E> : List<E>, Collection<E> {
    fun single(predicate: UtcTiming): EditableList<E>

    fun asReadOnly(): ListBuilder

    fun add(index: Int, item: E): EditableList<E>

    fun add(item: E): EditableList<E>

    fun addAll(items: Collection<E>): EditableList<E>

    fun set(index: Int, element: E): EditableList<E>

    fun removeAt(index: Int): EditableList<E>
}
