/*
 * Forwards a path to the given Outline as its convex outline shape, adding no checks.
 */
package app.compat2;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexPathCompat {
    public static void applyConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
