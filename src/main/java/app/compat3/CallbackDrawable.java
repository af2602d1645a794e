/*
 * Drawable that is its own Drawable.Callback and a Marker; subclasses supply setDrawable.
 */
package app.compat3;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, Marker {

    public abstract void setDrawable(Drawable drawable);
}
