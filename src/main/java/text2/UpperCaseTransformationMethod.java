/*
 * Display transformation that shows text upper-cased with the configured locale and ignores focus
 * changes.
 */
package text2;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformationMethod implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(final CharSequence source, View view) {
        // Null text stays null; locale must be set first, since toUpperCase rejects null, and the
        // String result drops any spans of the source.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // nothing to do here
    }
}
