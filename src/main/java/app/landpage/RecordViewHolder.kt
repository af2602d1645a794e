package app.landpage

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.u351a_2
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

/**
 * The holder's root view is taken from binding.㣑 and must be a ConstraintLayout, or the cast
 * throws.
 */
class RecordViewHolder(
    val binding: u38d1_2
) : u351a_2(binding.㣑 as ConstraintLayout)
