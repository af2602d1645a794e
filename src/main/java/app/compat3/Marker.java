/*
 * Empty interface; implementing it adds only the type, as CallbackDrawable does.
 */
package app.compat3;

public interface Marker {
}
