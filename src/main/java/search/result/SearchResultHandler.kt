/*
 * Acts as a single callback whose kind picks what the argument is and how the constructor values
 * are used. Kind 0 writes analytics fields into a map, and kind 1 puts extras on an Intent. Any
 * other kind applies search results from a ListHolder to the search screen. When the videos and
 * folders together number fewer than five, recommendations are pulled from the presenter first.
 * Each section is then shown only when its list is non-empty.
 */
package search.result

import android.content.Intent
import android.view.View
import app.billing.MultiLambda
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.quadevik.player.app.act.subs.LpSubsManagerActivity
import search.ListHolder
import searchpage.SearchPresenter

class SearchResultHandler(
    val value: String,
    val method: String,
    val keyword: String,
    val activity: Any,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Fixes kind to 0, so invoke expects a HashMap and casts activity back to
     * LpSubsManagerActivity to read its source.
     */
    constructor(
        value: String,
        method: String,
        activity: LpSubsManagerActivity,
        keyword: String,
    ) : this(value, method, keyword, activity, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val actId = LpSubsManagerActivity.initialPlanIndex
                (p1 as HashMap<String, Any?>).put("value", value)
                p1.put("premium_type", "page")
                p1.put("method", method)
                p1.put("source", (activity as LpSubsManagerActivity).params.source)
                // A blank keyword leaves the map with no uid key at all, rather than an empty uid.
                if (keyword.isNotEmpty()) {
                    p1.put("uid", keyword)
                }
            }

            // The fields are reused under other keys here: method is sent as uid, and activity
            // must be a String, or the cast throws ClassCastException.
            1 -> {
                (p1 as Intent).putExtra("platform", value)
                p1.putExtra("uid", method)
                p1.putExtra("keyword", keyword)
                p1.putExtra("source", activity as String)
            }

            else -> {
                (p1 as ListHolder).apply {
                    this.keyword = this@SearchResultHandler.keyword
                    val localChannels = channels
                    val localVideos = videos
                    val localFolders = folders
                    // Channels are not counted: 2 videos and 2 folders give 4, which is under 5,
                    // so recommendations are fetched and tracked even with many channels.
                    val total = (localVideos?.size ?: 0) + (localFolders?.size ?: 0)
                    val presenter = this@SearchResultHandler.activity as SearchPresenter
                    if (total < 5) {
                        recommend = presenter.recommend
                        presenter.track(method, value)
                    }
                    (presenter.activity as LpCmmSearchActivity?)?.apply {
                        val binding = getBinding()
                        binding.pbLoad.visibility = View.GONE
                        u30ac_2.ᾴ("searchresult_expose_and", MultiLambda(13, p1, this))
                        setLoadingState(2)
                        // Recommendations do not count here, so the empty layout can show beside a
                        // visible recommend section.
                        val showEmpty = (localFolders == null || localFolders.isEmpty()) &&
                            (localVideos == null || localVideos.isEmpty()) &&
                            (localChannels == null || localChannels.isEmpty())
                        binding.layoutEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
                        if (showEmpty) {
                            u30ac_2.Å("searchresult_null_and", p1.keyword)
                        }
                        (channelAdapter.helper.target as HashMap<*, *>).clear()
                        items = localChannels
                        val isChannelEmpty = localChannels == null || localChannels.isEmpty()
                        binding.tvChannelLabel.visibility =
                            if (isChannelEmpty) View.GONE else View.VISIBLE
                        binding.rvChannel.visibility =
                            if (isChannelEmpty) View.GONE else View.VISIBLE
                        if (!isChannelEmpty && localChannels != null) {
                            channelAdapter.apply {
                                // More than three channels shows only the first three: 5 channels
                                // give subList(0, 3) with showAll true, while exactly 3 give the
                                // full list with showAll false.
                                showAll = localChannels.size > 3
                                position = 0
                                if (showAll) {
                                    setData(localChannels.subList(0, 3), true)
                                } else {
                                    setData(localChannels, true)
                                }
                            }
                        }
                        val isVideoEmpty = localVideos == null || localVideos.isEmpty()
                        binding.tvVideosLabel.visibility =
                            if (isVideoEmpty) View.GONE else View.VISIBLE
                        binding.rvVideos.visibility = if (isVideoEmpty) View.GONE else View.VISIBLE
                        if (!isVideoEmpty && localVideos != null) {
                            directoryAdapter.apply {
                                // Videos and folders use their own thresholds (10 and 3) with >=,
                                // and both always receive the full list; 3 folders set showAll,
                                // but 3 channels do not.
                                showAll = localVideos.size >= 10
                                hasMore = false
                                isLoadingMore = false
                                position = 0
                                setData(localVideos, true)
                            }
                        }
                        val isFolderEmpty = localFolders == null || localFolders.isEmpty()
                        binding.tvFolderLabel.visibility = if (isFolderEmpty) View.GONE else View.VISIBLE
                        binding.rvFolder.visibility = if (isFolderEmpty) View.GONE else View.VISIBLE
                        if (!isFolderEmpty && localFolders != null) {
                            fileAdapter.apply {
                                showAll = localFolders.size >= 3
                                hasMore = false
                                isLoadingMore = false
                                position = 0
                                setData(localFolders, true)
                            }
                        }
                        // Reads recommend after the possible assignment above, so a holder with
                        // five or more results keeps whatever recommend it already had.
                        val recommendFiles = p1.recommend?.files
                        val isRecommendEmpty = recommendFiles == null || recommendFiles.isEmpty()
                        binding.tvRecommendLabel.visibility =
                            if (isRecommendEmpty) View.GONE else View.VISIBLE
                        binding.rvRecommend.visibility =
                            if (isRecommendEmpty) View.GONE else View.VISIBLE
                        if (!isRecommendEmpty && recommendFiles != null) {
                            suggestAdapter.setData(recommendFiles, true)
                        }
                    }
                }
            }
        }
    }
}
