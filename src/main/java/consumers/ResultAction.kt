package consumers

import app.feed.cards.HomeController
import app.feed.cards.HomeFragment
import app.player.PlayerParams
import app.player2.VideoFile
import app.playback.VideoPlayLauncher
import model.VideoInfo
import urlutil.getUrlExtension

/**
 * A result or a tapped item handed to the home page, picked by kind: 3 plays an imported video
 * (the fragment is the target), 4 puts the hot search phrases into the search wheel (the
 * controller is the target, its view the fragment).
 */
class ResultAction(private val target: Any?, private val kind: Int) : app.rx.EventConsumer<Any?>, (Any?) -> Unit {

    override fun accept(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val video = value as VideoInfo? ?: return
                val fragment = target as HomeFragment
                val file = VideoFile(
                    video.name, video.path, video.resolution, video.size, video.duration, video.time,
                    "video/${getUrlExtension(video.path)}", ""
                )
                VideoPlayLauncher.start(fragment.requireActivity(), PlayerParams(0, arrayListOf(file)))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val phrases = value as List<String>
                ((target as HomeController).view() as HomeFragment?)?.setHotSearches(phrases)
            }
            else -> throw IllegalStateException("no result action of kind $kind")
        }
    }
}
