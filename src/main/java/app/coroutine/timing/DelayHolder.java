/*
 * Holds one shared ContentTransform, built once at class load from DelayConfig.INSTANCE.
 */
package app.coroutine.timing;

import transform.ContentTransform;

public abstract class DelayHolder {
    public static final ContentTransform holder = com.bumptech.glide.u36de_2.䄼(DelayConfig.INSTANCE);
}
