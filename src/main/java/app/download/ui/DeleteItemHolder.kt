/*
 * Wraps a u38d1_2 binding as a RecyclerView row whose item view is binding.㣑, cast to
 * ConstraintLayout.
 */
package app.download.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

class DeleteItemHolder(val binding: u38d1_2) : RecyclerView.ViewHolder(binding.㣑 as ConstraintLayout)
