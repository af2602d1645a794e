/*
 * Builds a ScaledResource from origin content, its ContentListener and a packed draw area size.
 */
package layout.scale;

import draw.ContentScope;

import listener.ContentListener;

public interface ScaledResourceFactory {
    androidx.emoji2.text.ScaledResource create(ContentScope originContent, ContentListener originContentListener, long drawAreaSize);
}
