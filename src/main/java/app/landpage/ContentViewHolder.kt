/*
 * Keeps a u1f40_2 binding for an adapter; construction throws unless its 㣑 value is a
 * ConstraintLayout.
 */
package app.landpage

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ContentViewHolder(
    val binding: com.google.firebase.messaging.u1f40_2
) : RecyclerView.ViewHolder(binding.㣑 as ConstraintLayout)
