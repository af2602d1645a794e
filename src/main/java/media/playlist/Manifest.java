/*
 * Holds a playlist manifest as a list of timed periods and builds filtered copies of it. copy
 * keeps only the streams named by a set of StreamKeys, drops periods left empty and pulls later
 * start times back by the dropped lengths so the timeline stays contiguous. Period lengths come
 * from consecutive start times, with the value in startTimeUs closing the last period; all other
 * fields pass to the copy unchanged.
 */
package media.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.adapters.UtcTiming;
import offline.StreamKeyCopyable;
import util.SubtitleUtil;

public final class Manifest implements StreamKeyCopyable {
    public final boolean live;
    public final List periods;
    public final PlaybackSnapshot timing;
    public final Uri uri;
    public final long windowDurationUs;
    public final long timeShiftUs;
    public final UtcTiming period;
    public final long targetDurationUs;
    public final long startSequence;
    public final long endSequence;
    public final TrackKey trackKey;
    public final long startTimeUs;
    public final long durationUs;

    public Manifest(long durationUs, long startTimeUs, long windowDurationUs, boolean live, long timeShiftUs, long targetDurationUs, long startSequence, long endSequence, TrackKey trackKey, UtcTiming period, PlaybackSnapshot timing, Uri uri, ArrayList periods) {
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        this.windowDurationUs = windowDurationUs;
        this.live = live;
        this.timeShiftUs = timeShiftUs;
        this.targetDurationUs = targetDurationUs;
        this.startSequence = startSequence;
        this.endSequence = endSequence;
        this.trackKey = trackKey;
        this.period = period;
        this.uri = uri;
        this.timing = timing;
        this.periods = periods;
    }

    /**
     * Builds the filtered copy in one forward pass over keys sorted by period, group and stream
     * index; the caller's list isn't changed. Each key adds one channel, so a duplicate key adds
     * it twice, and a group or stream index out of range throws IndexOutOfBoundsException.
     */
    @Override
    public final Object copy(List streamKeys) {
        LinkedList keys = new LinkedList(streamKeys);
        Collections.sort(keys);
        // trailing marker key that ends the grouping loops below
        keys.add(new StreamKey(-1, -1, -1));
        ArrayList periodsCopy = new ArrayList();
        // Example: periods starting at 0, 10 and 25 with keys only in period 2 make this 10 + 15 =
        // 25, so that period's copy starts at 0.
        long removedDurationUs = 0;
        for (int i = 0; i < this.periods.size(); i++) {
            if (((StreamKey) keys.peek()).periodIndex != i) {
                long periodDurationUs = getPeriodDurationUs(i);
                // -9223372036854775807L marks an unset time
                if (periodDurationUs != -9223372036854775807L) {
                    removedDurationUs += periodDurationUs;
                }
            } else {
                AdConfig2 period = getPeriod(i);
                List adaptationSets = period.adaptationSets;
                StreamKey streamKey = (StreamKey) keys.poll();
                int periodIndex = streamKey.periodIndex;
                ArrayList adaptationSetsCopy = new ArrayList();
                while (true) {
                    int groupIndex = streamKey.groupIndex;
                    AdCache adCache = (AdCache) adaptationSets.get(groupIndex);
                    List channels = adCache.channels;
                    ArrayList channelsCopy = new ArrayList();
                    // Collects channels while keys stay in the same period and group; the key that
                    // ends it is already polled.
                    while (true) {
                        channelsCopy.add((ChannelListHolder) channels.get(streamKey.streamIndex));
                        streamKey = (StreamKey) keys.poll();
                        if (streamKey.periodIndex != periodIndex || streamKey.groupIndex != groupIndex) {
                            break;
                        }
                    }
                    int type = adCache.type;
                    List descriptors = adCache.descriptors;
                    int id = adCache.id;
                    List essentialProperties = adCache.essentialProperties;
                    List supplementalProperties = adCache.supplementalProperties;
                    // Descriptors and property lists are shared by reference with the source set.
                    adaptationSetsCopy.add(new AdCache(id, type, channelsCopy, descriptors, essentialProperties, supplementalProperties));
                    if (streamKey.periodIndex != periodIndex) {
                        break;
                    }
                }
                // That polled key belongs to a later period or is the marker; putting it back lets
                // the next peek see it.
                keys.addFirst(streamKey);
                periodsCopy.add(new AdConfig2(period.id, period.startTimeUs - removedDurationUs, adaptationSetsCopy, period.eventStreams));
            }
        }
        long newStartTimeUs = this.startTimeUs;
        // Only a set value is shifted, so the unset marker survives the copy.
        if (newStartTimeUs != -9223372036854775807L) {
            newStartTimeUs -= removedDurationUs;
        }
        PlaybackSnapshot playbackSnapshot = this.timing;
        Uri uri = this.uri;
        long durationUs = this.durationUs;
        long windowDurationUs = this.windowDurationUs;
        boolean live = this.live;
        long timeShiftUs = this.timeShiftUs;
        long targetDurationUs = this.targetDurationUs;
        long startSequence = this.startSequence;
        long endSequence = this.endSequence;
        TrackKey trackKey = this.trackKey;
        UtcTiming utcTiming = this.period;
        return new Manifest(durationUs, newStartTimeUs, windowDurationUs, live, timeShiftUs, targetDurationUs, startSequence, endSequence, trackKey, utcTiming, playbackSnapshot, uri, periodsCopy);
    }

    public final long getPeriodDurationMs(int i) {
        return SubtitleUtil.usToMs(getPeriodDurationUs(i));
    }

    /**
     * Next period's start minus this one's; the last period ends at startTimeUs, or yields the
     * unset value if that is unset. Example: starts 0, 10, 25 with startTimeUs 40 give 10, 15 and
     * 15.
     */
    public final long getPeriodDurationUs(int i) {
        boolean isLast = true;
        List list = this.periods;
        if (i == list.size() - 1) {
            if (this.startTimeUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
        } else {
            isLast = false;
        }
        long endUs = this.startTimeUs;
        if (!isLast) {
            endUs = ((AdConfig2) list.get(i + 1)).startTimeUs;
        }
        return endUs - ((AdConfig2) list.get(i)).startTimeUs;
    }

    public final AdConfig2 getPeriod(int i) {
        return (AdConfig2) this.periods.get(i);
    }
}
