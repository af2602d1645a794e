package app.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater of this view group's context, for inflating its children. */
fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
