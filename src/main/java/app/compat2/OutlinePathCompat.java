/*
 * Hands a path to the given Outline through setPath, adding nothing else.
 */
package app.compat2;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlinePathCompat {
    public static void applyPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setPath(path);
    }
}
