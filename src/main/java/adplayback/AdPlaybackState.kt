package adplayback

import app.dispatch2.Bundleable

/** The ad groups of a playback, where the ad to resume is, the content's duration and the groups already removed. */
class AdPlaybackState(
    @JvmField val adGroups: Array<AdGroup>,
    @JvmField val adResumePositionUs: Long,
    @JvmField val contentDurationUs: Long,
    @JvmField val removedAdGroupCount: Int
) : Bundleable
