/*
 * Holds a Callback binding for a list row whose root view must be a LinearLayout.
 */
package app.landpage

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks2.Callback

class LandPageBindingHolder(
    val binding: Callback,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
