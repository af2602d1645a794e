/*
 * A listener registry that can attach a ScaleMarker.
 */
package layout.scale;

import modifier.ListenerRegistry;

public interface ScaleListenerAttacher extends ListenerRegistry {
    void attach(ScaleMarker scaleMarker);
}
