package app.landpage

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.u351a_2

/**
 * Holder whose root view is a ConstraintLayout.
 */
class ContentViewHolder(
    val binding: com.google.firebase.messaging.u1f40_2
) : u351a_2(binding.㣑 as ConstraintLayout)
