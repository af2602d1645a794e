package app.viewbridge;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's AndroidView, reached from the app's own interop lambdas: a view built by factory
 * inside a composition, updated by update whenever the state it reads changes.
 */
public final class AndroidView_androidKt {
    /** The update block that does nothing (Compose's default). */
    public static final Function1<View, Unit> NoOpUpdate =
            androidx.compose.ui.viewinterop.AndroidView_androidKt.getNoOpUpdate();

    private AndroidView_androidKt() {
    }

    /** Emits the view into the composition of composer; changed and defaults are Compose's flags. */
    public static void AndroidView(Function1<Context, View> factory, Modifier modifier,
                                   Function1<View, Unit> update, Composer composer, int changed, int defaults) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
