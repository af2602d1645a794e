/*
 * A listener registry that builds a ScaledResource from origin content, a Measurer2 and a packed
 * draw area size.
 */
package layout.scale;

import draw.ContentScope;

import modifier.ListenerRegistry;

public interface ScaledResourceCreator extends ListenerRegistry {
    androidx.emoji2.text.ScaledResource create(ContentScope originContent, Measurer2 measurer, long drawAreaSize);
}
