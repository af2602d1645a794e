package com.google.firebase.messaging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quadevik.player.R
import org.json.JSONObject

/**
 * Generic holder of five values: a view binding (root in 㣑 and four child views), the info
 * describing a served ad (mediation adapter, unit id, network, SDK version, format), or a detected
 * video (headers, title, page url, url, format). Each constructor fills the fields in its own
 * order; readers cast each field to the type their constructor put there.
 */
class u1f40_2 {
    @JvmField var ழ: Any? = null
    @JvmField var 㣑: Any? = null
    @JvmField var 㰄: Any? = null
    @JvmField var 㙶: Any? = null
    @JvmField var 㟐: Any? = null

    /** Ad info: ழ is the mediation adapter, 㰄 the unit id; network, version and format start empty. */
    constructor(mediationAdapter: String, unitId: String) {
        ழ = mediationAdapter
        㰄 = unitId
        㣑 = ""
        㙶 = ""
        㟐 = ""
    }

    /** View binding: the root goes to 㣑, the four child views to ழ, 㰄, 㙶 and 㟐. */
    constructor(root: View, first: View?, second: View?, third: View?, fourth: View?) {
        㣑 = root
        ழ = first
        㰄 = second
        㙶 = third
        㟐 = fourth
    }

    /**
     * Event-transport scheduler: ழ the executor provider, 㣑 the backend registry provider, 㰄 the
     * work scheduler, 㙶 the event store provider and 㟐 the store's guard provider.
     */
    constructor(executor: Any?, registry: Any?, scheduler: Any?, store: Any?, guard: Any?) {
        ழ = executor
        㣑 = registry
        㰄 = scheduler
        㙶 = store
        㟐 = guard
    }

    /** Detected video: headers go to 㟐, title to ழ, page url to 㰄, url to 㣑 and format to 㙶. */
    constructor(headers: Map<String, String>, title: String, pageUrl: String, url: String, format: String) {
        㟐 = headers
        ழ = title
        㰄 = pageUrl
        㣑 = url
        㙶 = format
    }

    /** Sets the name of the ad source that served the ad (the network name). */
    fun 䄼(adSourceName: String?) {
        㣑 = adSourceName ?: ""
    }

    /** The request headers of a detected video as a JSON object string; empty without headers. */
    fun 㰄(): String {
        val headers = 㟐 as? Map<*, *> ?: return ""
        return JSONObject(headers).toString()
    }

    // Ad info read under its field names.
    var networkName: String?
        get() = 㣑 as String?
        set(value) { 㣑 = value }
    var sdkVersion: String?
        get() = 㙶 as String?
        set(value) { 㙶 = value }
    var format: String?
        get() = 㟐 as String?
        set(value) { 㟐 = value }

    // The recommend row binding (item_feed_recommend) read under its view names.
    val root: FrameLayout get() = 㣑 as FrameLayout
    val layoutContent: View get() = ழ as View
    val ivContent: ImageView get() = 㰄 as ImageView
    val tvName: TextView get() = 㟐 as TextView

    companion object {
        /** Inflates the confirm dialog (dialog_confirm): cancel, content, confirm and title views. */
        @JvmStatic
        fun 㟐(inflater: LayoutInflater): u1f40_2 {
            val root = inflater.inflate(R.layout.dialog_confirm, null, false)
            return u1f40_2(
                root as FrameLayout,
                root.findViewById(R.id.tv_cancel),
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_delete),
                root.findViewById(R.id.tv_title)
            )
        }

        /** Inflates a recommend row (item_feed_recommend): content frame, image, info and name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): u1f40_2 {
            val root = inflater.inflate(R.layout.item_feed_recommend, parent, false)
            if (attachToParent) parent?.addView(root)
            return u1f40_2(
                root as FrameLayout,
                root.findViewById(R.id.layout_content),
                root.findViewById(R.id.iv_content),
                root.findViewById(R.id.tv_info),
                root.findViewById(R.id.tv_name)
            )
        }
    }
}
