/*
 * A listener registry that is given a DrawScope to observe.
 */
package layout.scale;

import draw.DrawScope;

import modifier.ListenerRegistry;

public interface ScaleObserver extends ListenerRegistry {
    void observe(DrawScope drawScope);
}
