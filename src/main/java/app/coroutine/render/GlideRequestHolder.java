/*
 * Holds one shared ContentTransform, built once at class load from AlwaysFalse.INSTANCE.
 */
package app.coroutine.render;

import transform.ContentTransform;

public abstract class GlideRequestHolder {
    public static final ContentTransform requestOptions = com.bumptech.glide.u36de_2.䄼(AlwaysFalse.INSTANCE);
}
