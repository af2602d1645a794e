package media.playlist;

import java.util.List;

/**
 * One adaptation set of a DASH period: its id, track type, representations ({@code channels}),
 * accessibility descriptors and essential and supplemental properties.
 */
public final class AdCache {
    public final int id;
    public final int type;
    public final List channels;
    public final List descriptors;
    public final List essentialProperties;
    public final List supplementalProperties;

    public AdCache(int id, int type, List channels, List descriptors, List essentialProperties, List supplementalProperties) {
        this.id = id;
        this.type = type;
        this.channels = channels;
        this.descriptors = descriptors;
        this.essentialProperties = essentialProperties;
        this.supplementalProperties = supplementalProperties;
    }
}
