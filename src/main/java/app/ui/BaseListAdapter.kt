/*
 * A RecyclerView adapter over a nullable list, where null and empty both count as zero items.
 * Callers choose whether each change notifies the view; removeItem never notifies.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ads.ConfigProvider
import lazyinit.LazyFactory
import lazyinit.LazyValue2

/** Простой адаптер для списков с опциональным хранением данных. */
abstract class BaseListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Its value is cast to a HashMap in removeItem, where the removed item is used as the key.
     */
    val keyCache: LazyValue2<*> = LazyFactory.create(ConfigProvider(10))

    @JvmField
    var items: ArrayList<Any?>? = null
    var emptyCallback: (() -> Unit)? = null
    var itemListener: ItemListener? = null

    var notifyOnUpdate = false

    override fun getItemCount(): Int = items?.size ?: 0

    fun getItem(position: Int): Any? = items?.get(position)
    /**
     * Returns a copy, so changes to it do not reach the adapter.
     */
    fun getItems(): List<Any?>? = items?.toList()

    fun addItems(items: List<Any?>, notify: Boolean) {
        this.items = this.items ?: ArrayList()
        // Taken before adding, so the range notification starts right after the old last item.
        val oldSize = itemCount
        this.items?.addAll(items)

        if (notify && items.isNotEmpty()) {
            notifyItemRangeInserted(oldSize, items.size)
        }
    }

    fun removeItem(position: Int) {
        try {
            items?.run {
                (keyCache.value as HashMap<Any?, Any?>).remove(get(position))
                removeAt(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun setItems(items: List<Any?>?, notify: Boolean) {
        // An empty list also sets items to null, not to an empty list.
        if (items.isNullOrEmpty()) {
            this.items = null
        } else {
            this.items = this.items ?: ArrayList()
            this.items?.run {
                clear()
                addAll(items)
            }
        }

        if (notify) notifyDataSetChanged()
    }
}
