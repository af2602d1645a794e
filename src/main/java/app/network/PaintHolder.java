/*
 * Shares one Paint, created with flags value 3, across the program.
 */
package app.network;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint paint = new Paint(3);
}
