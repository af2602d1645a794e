package collection

import androidx.collection.ArrayMap
import com.google.android.gms.tasks.Task

/** Requests still running, by key, so a second ask for the same key joins the running one. */
typealias PendingRequestMap = ArrayMap<String?, Task<String>>
