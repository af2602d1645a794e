/*
 * Single-method contract that builds a StaticLayout from an AdCounter, with both the argument and
 * the result marked non-null.
 */
package text;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public interface LayoutCreator {
   @NotNull
   StaticLayout createLayout(@NotNull AdCounter adCounter);
}
