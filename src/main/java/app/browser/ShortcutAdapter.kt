/*
 * Binds each ShortcutItem into an inflated shortcut row, showing its icon and title, and attaches
 * a debounced click listener built from the adapter, position and item.
 */
package app.browser

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemShortcutBinding
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import adapter.BaseListAdapter

class ShortcutAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemShortcutBinding.inflate(parent.getLayoutInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position whose item is null is left unbound.
        val item = getItem(position) as ShortcutItem? ?: return
        val binding = (holder as BindingViewHolder).binding
        binding.image.setImageResource(item.iconRes)
        binding.title.text = item.title
        binding.root.setDebouncedClickListener(ClickListener(this, position, item, 0))
    }
}
