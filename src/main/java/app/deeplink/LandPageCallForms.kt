package app.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup

// The media extensions in the call forms the land page's list uses (size.formatFileSize("#.0"),
// time.formatDate(), parent.inflater()); each hands over to the extension.

fun Long.formatFileSize(format: String): String = formatFileSize(this, format)

fun Long.formatDate(): String = formatDate(this)

fun ViewGroup.inflater(): LayoutInflater = getLayoutInflater()
