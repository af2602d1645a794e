package media.playlist;

import java.util.List;

/** One period of a DASH manifest: its id, start time within the presentation, adaptation sets and event streams. */
public final class AdConfig2 {
    public final String id;
    public final long startTimeUs;
    public final List adaptationSets;
    public final List eventStreams;

    public AdConfig2(String id, long startTimeUs, List adaptationSets, List eventStreams) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.adaptationSets = adaptationSets;
        this.eventStreams = eventStreams;
    }
}
