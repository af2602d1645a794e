/*
 * View holder whose item view is the binding's 㣑 value cast to ConstraintLayout.
 */
package app.landpage

import androidx.constraintlayout.widget.ConstraintLayout
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import androidx.recyclerview.widget.RecyclerView

class RecordViewHolder(
    val binding: u38d1_2
) : RecyclerView.ViewHolder(binding.㣑 as ConstraintLayout)
