/*
 * Wraps a u1f40_2 binding as a RecyclerView row whose item view is binding.㣑, cast to
 * ConstraintLayout.
 */
package app.download.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.u1f40_2

class FileItemHolder(val binding: u1f40_2) : RecyclerView.ViewHolder(binding.㣑 as ConstraintLayout)
