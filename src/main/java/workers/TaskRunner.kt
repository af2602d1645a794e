package workers

import android.content.Context
import androidx.work.impl.WorkDatabase
import catalog.ChannelCatalog
import entity.ChannelItem
import com.airbnb.lottie.LottieAnimationView
import app.player.util.IdGenerator
import workers.LottieRawResLoader
import app.util.DatabaseHolder
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.work.impl.model.Preference
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult

class TaskRunner(
    private val subject: Any?,
    private val count: Int,
    private val kind: Int
) : Callable<Any?> {
    // kind selects which of the three tasks this instance runs
    override fun call(): Any? {
        // The subject is cast without a check, so a mismatched kind and subject throws
        // ClassCastException. Any kind other than 0 or 1 runs nextJobId.
        return when (kind) {
            0 -> lookup(subject as LottieAnimationView, count)
            1 -> compute(subject as List<String>, count)
            else -> nextJobId(subject as IdGenerator, count)
        }
    }

    private fun lookup(view: LottieAnimationView, rawRes: Int): LottieResult<LottieComposition> {
        return if (view.cachesCompositions) {
            val context: Context = view.context
            LottieRawResLoader.fromRawResSync(context, rawRes, LottieRawResLoader.rawResCacheKey(rawRes, context))
        } else {
            LottieRawResLoader.fromRawResSync(view.context, rawRes, null)
        }
    }

    private fun compute(excluded: List<String>, limit: Int): List<ChannelItem> {
        val candidates: List<ChannelItem> = if (excluded.isEmpty()) {
            ChannelCatalog.items
        } else {
            ChannelCatalog.items.filter { !excluded.contains(it.uid) }
        }
        val picked = ArrayList<ChannelItem>()
        for (item in candidates) {
            val uid = item.uid
            val platform = item.platform
            val dao = DatabaseHolder.getDatabase()?.getSearchHotDao()
            // The order falls back to 0 when there is no database or no stored row.
            item.order = dao?.getChannelsByUserAndPlatform(uid, platform)?.firstOrNull()?.order ?: 0
            picked.add(item)
            // The size is checked after adding, so a limit of 0 still returns one item when any
            // candidate exists.
            if (picked.size >= limit) {
                break
            }
        }
        return picked
    }

    // Stores the following id; when the stored one is outside 0..maxId it restarts from 0
    private fun nextJobId(generator: IdGenerator, maxId: Int): Int {
        val database = generator.workDatabase as WorkDatabase
        val current = database.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
        // Int.MAX_VALUE wraps to 0 instead of overflowing.
        val next = if (current == Int.MAX_VALUE) 0 else current + 1
        database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
        // With current 7 and maxId 5, 8 is stored, then overwritten with 1, and 0 is returned.
        return if (current >= 0 && current <= maxId) {
            current
        } else {
            (generator.workDatabase as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1L))
            0
        }
    }
}
