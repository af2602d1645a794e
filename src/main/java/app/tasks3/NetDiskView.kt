package app.tasks3

import android.view.View
import android.view.ViewGroup
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

/**
 * The indexing task of [dispatcher]: describes the screen's view tree (class, id and children of
 * each view) and hands the description to the background executor to be sent (TaskListEvent kind 2).
 */
class NetDiskView(@JvmField val dispatcher: EventDispatcher) : TimerTask() {

    override fun run() {
        val activity = dispatcher.activityRef.get() ?: return
        val root = activity.window?.decorView?.rootView ?: return
        val tree = JSONObject()
        tree.put("screenname", activity.javaClass.simpleName)
        tree.put("view", JSONArray().put(describe(root, 0)))
        com.facebook.FacebookSdkSettings.backgroundExecutor().execute(TaskListEvent(dispatcher, tree.toString(), 2))
    }

    private fun describe(view: View, depth: Int): JSONObject {
        val node = JSONObject()
        node.put("classname", view.javaClass.name)
        node.put("id", view.id)
        if (view is ViewGroup && depth < 25) {
            val children = JSONArray()
            for (i in 0 until view.childCount) children.put(describe(view.getChildAt(i), depth + 1))
            node.put("childviews", children)
        }
        return node
    }
}
